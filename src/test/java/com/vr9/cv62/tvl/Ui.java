/*
 * Helpers every Robolectric test here relies on: clearing the shared config, ad and payment state,
 * pausing frames, clicking with a looper run, and reading toasts and started intents. They also
 * find views in the topmost dialog layer and set the enabled input method. Time only moves through
 * idleFor, so delayed work such as ad timeouts runs exactly when a test advances the clock.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import butterknife.internal.DebouncingOnClickListener;

import lib.shared.core.common.util.TimesDialogState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: clicks, the main looper, toasts, started intents, layers and the input method. */
public final class Ui {
    /**
     * reset() clears only these keys, so any key a test sets must be listed here or its value
     * carries into later tests.
     */
    public static final String[] CONFIG_KEYS = {"initCounts", "updateVersion", "adCounts", "adError", "money", "PrivacyPolicy"};

    /** Back to the stand-ins' defaults: unpaid, no ad, no config values. */
    public static void reset() {
        PayUtil.answerPaid(false);
        BFYAdMethod.watchAds(false);
        for (String key : CONFIG_KEYS) BFYConfig.setOtherParamsForKey(key, null);
        // A flag left true would make the next activity show the times dialog on resume.
        TimesDialogState.getInstance().setShowTimesDialog(false);
    }

    /**
     * Frames only when the clock moves: the endless tv_vip pulse would otherwise keep the looper
     * busy. Until a frame runs, the view root's sync barrier holds posted work, so idle() moves the
     * clock past one.
     */
    public static void pauseFrames() throws ReflectiveOperationException {
        ShadowChoreographer.setPaused(true);
        // A test that failed inside a click leaves ButterKnife's static debounce shut.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the target.
        enabled.set(null, true);
    }

    /** ButterKnife drops a second click in the same looper turn, so each click runs the looper. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        idleFor(50);
    }

    public static void idleFor(long millis) {
        // Advances the paused clock and runs every task due by then, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent started() {
        // Each call takes one intent off the queue and gives null when no activity was started
        // since the last call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The view with this id in the topmost layer shown over the activity's content. */
    public static <V extends View> V top(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Layers are added as later children of the content view, so the last child is the newest,
        // or the activity's own layout when no layer is open; gives null if that child lacks the
        // id.
        return content.getChildAt(content.getChildCount() - 1).findViewById(id);
    }

    /** Enables this app's input method and, if current, makes it the default one. */
    public static void ime(boolean enabled, boolean current) {
        Context context = RuntimeEnvironment.getApplication();
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(), context.getPackageName() + ".Ime", "ime", null);
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(enabled ? Collections.singletonList(info) : Collections.emptyList());
        // The default is stored as package/class, so any other package means this app's input
        // method is not the current one.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                current ? context.getPackageName() + "/.Ime" : "com.example.other/.Ime");
    }
}
