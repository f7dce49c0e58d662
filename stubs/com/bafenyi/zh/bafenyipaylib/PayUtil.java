// Stand-in for the bafenyi billing SDK: no payment service, so every order answers unpaid unless a test says otherwise.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

public class PayUtil {
    private static boolean paid;

    /** Only tests call this: makes pay() and checkOrderForHome() answer paid. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** Checks earlier orders; calls onSuccess only when paid. */
    public static void checkOrderForHome(Application app, Activity activity, String appId, String secret,
                                         String p1, String p2, String p3, boolean b,
                                         PayListener.GetPayResult result) {
        if (paid) {
            result.onSuccess();
        }
    }

    /** Names the next order; nothing to keep here. */
    public static void setGoodInfo(String orderId, String goodName) {
    }

    /** Toasts "支付未完成" and calls nothing back, unless answerPaid(true) was called. */
    public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
        if (paid) {
            result.onSuccess();
        } else {
            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
        }
    }
}
