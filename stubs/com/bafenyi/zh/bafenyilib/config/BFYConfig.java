// Stand-in for the bafenyi remote config service: keeps config values in memory, set by the host or by tests.
package com.bafenyi.zh.bafenyilib.config;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class BFYConfig {
    private static final HashMap<String, String> values = new HashMap<>();
    private static Context appContext;

    /** Keeps the application context; App calls it in onCreate. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The value set for key, else def. */
    public static String getOtherParamsForKey(String key, String def) {
        String value = values.get(key);
        return value != null ? value : def;
    }

    /** Sets a config value; null removes it. */
    public static void setOtherParamsForKey(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** Installed versionCode of this package as a decimal string, "1" if it cannot be read. */
    @SuppressWarnings("deprecation")
    public static String getAppVersionCode() {
        try {
            return String.valueOf(appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "1";
        }
    }

    public static String getUpdateVersion() {
        return getOtherParamsForKey("updateVersion", getAppVersionCode());
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }
}
