/*
 * Builds a loading dialog that a tap outside it cannot dismiss. The caller shows and dismisses it.
 */
package lib.shared.core.common.dialog;

import android.content.Context;

public class DialogUtil {

    public static LoadingDialog createLoadingDialog(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context, message);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
