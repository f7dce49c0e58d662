/*
 * Builds its content in code as a single padded TextView; no layout resource is used.
 */
package lib.shared.core.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog showing only its message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        // Must come before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView textView = new TextView(context);
        // Converts 24 dp to pixels: a density of 3.0 gives 72 px on each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(message);
        setContentView(textView);
    }
}
