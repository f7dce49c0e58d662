// Stand-in for the bafenyi pay SDK's listener holder: the callback for a successful payment.
package com.bafenyi.zh.bafenyipaylib;

public class PayListener {
    public interface GetPayResult {
        void onSuccess();
    }
}
