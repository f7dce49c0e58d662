// Stand-in for the bafenyi SDK's Enum holder: names the web pages BFYMethod.openUrl can open.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum UrlType {
        UrlTypeFeedBack("feedback"),
        UrlTypeMoreApp("more_apps"),
        UrlTypePrivacy("privacy"),
        UrlTypeUserAgreement("user_agreement");

        /** Page name appended to the "webBase" address. */
        public final String page;

        UrlType(String page) {
            this.page = page;
        }
    }
}
