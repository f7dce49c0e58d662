/*
 * Static helpers that read from preferences, platform services and the remote config. Each works
 * on its own, and no state is kept between calls.
 */
package lib.shared.core.common.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

/**
 * App-wide helpers: event log, pro state, network, toast, pay params, input method and WeChat.
 */
public class AppUtil {

    /**
     * Events are only written to the log.
     */
    public static void onEvent(Context context, String event) {
        // The context argument is ignored.
        Log.i("AppUtil", "onEvent: " + event);
    }

    public static boolean isPro() {
        // False until something stores "isPro" as true.
        return PreferenceUtil.getBoolean("isPro", false);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The good's name.
     */
    public static String getFirstPayParam() {
        return "permanent_vip";
    }

    /**
     * The price, from config "money".
     */
    public static String getSecondPayParam() {
        // Falls back to "18" when the config has no "money" entry.
        return BFYConfig.getOtherParamsForKey("money", "18");
    }

    /**
     * The app's package name.
     */
    public static String getThirdPayParam() {
        // Needs App.onCreate to have run, since getApp() is null before it.
        return App.getApp().getPackageName();
    }

    /**
     * Package of the current input method, or "" when none is set.
     */
    public static String getCurrentInputMethodPackage(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds a flattened component such as "com.example.ime/.Service", which gives
        // "com.example.ime". unflattenFromString returns null for a string without a slash, which
        // gives "" just as an unset value does.
        ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
        return component == null ? "" : component.getPackageName();
    }

    public static void openWeChat(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The explicit component makes that activity the only possible target of the intent.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        // NEW_TASK lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context, "未安装微信");
        }
    }
}
