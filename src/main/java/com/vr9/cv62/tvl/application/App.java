/*
 * Keeps a static reference to the Application object. It also initialises the preference and
 * config libraries before any activity runs.
 */
package com.vr9.cv62.tvl.application;

import android.app.Application;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class App extends Application {

    public static App instance;

    /**
     * Set when the config's update version is above the installed one.
     */
    public static boolean hasNewUpdate;

    /**
     * True in browse mode (privacy declined): OnlyWatchFragment shows its about / connect bar.
     */
    public boolean showTopBar;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any PreferenceUtil read, such as SplashActivity's "agreePrivacy" check.
        PreferenceUtil.init(this);
        BFYConfig.init(this);
    }

    public static App getApp() {
        return instance;
    }

    /**
     * Returns the same object as getApp(); it is null only before onCreate.
     */
    public static App getInstance() {
        return instance;
    }
}
