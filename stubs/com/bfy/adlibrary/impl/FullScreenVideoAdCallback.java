// Stand-in for the bfy ad SDK's full-screen video callback interface.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void error(boolean isShowAd, String e, int adPlatform);

    void OnClose();

    void onRewardSuccessShow();
}
