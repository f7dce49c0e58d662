// Stand-in for the bfy ad SDK: shows no ad; a test can make the reward video report as watched.
package com.bfy.adlibrary;

import android.app.Activity;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;

public class BFYAdMethod {
    private static boolean watched;

    /** Only tests call this: makes showRewardVideoAd() report a shown and fully watched video. */
    public static void watchAds(boolean watch) {
        watched = watch;
    }

    /** No ad to show: reports an error at once. */
    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson,
                                             FullScreenVideoAdCallback callback) {
        callback.error(false, "no ad", 0);
    }

    /** Does nothing, unless watchAds(true) was called. */
    public static void showRewardVideoAd(Activity activity, boolean b, String adServer, String adJson,
                                         RewardVideoAdCallBack callback) {
        if (watched) {
            callback.onShowRewardVideo(true);
            callback.onCloseRewardVideo(true);
        }
    }
}
