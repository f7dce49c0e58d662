// Stand-in for the bafenyi SDK's helper methods: rating, sharing and opening the app's web pages with plain intents.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;

public class BFYMethod {

    /** Opens this app's page in a market app. */
    public static void score(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /** Offers a chooser to share the app name and its market link. */
    public static void share(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getApplicationInfo().loadLabel(context.getPackageManager())
                + " market://details?id=" + context.getPackageName());
        start(context, Intent.createChooser(send, null));
    }

    /** Opens the page of the given type under the "webBase" config address. */
    public static void openUrl(Activity activity, UrlType type) {
        String base = BFYConfig.getOtherParamsForKey("webBase", "https://example.com/");
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(base + type.page)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
