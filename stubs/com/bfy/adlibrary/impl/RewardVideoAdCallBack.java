// Stand-in for the bfy ad SDK's reward video callback interface.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo(boolean isShowAd);

    void onCloseRewardVideo(boolean isRewardSuccess);

    void onErrorRewardVideo(boolean isShowAd, String error, int code, boolean isShow);

    void onGetReward(boolean isShowAd, int reward, String rewardName, int amount, String adId);
}
