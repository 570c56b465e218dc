package com.renteren.ultimatevvideoosmaker.poo_AdApi;

import android.app.Activity;

/**
 * Stand-in for the rewarded-video ad placement; the ad network is not rebuilt here. No video
 * loads, so each request reports the video closed and not completed.
 */
public class POO_GeneralAdsPlacement {
    public POO_GeneralAdsPlacement(Activity activity) {
    }

    public void showGoogleRewardedVideo(boolean showLoading, rewardedCallback callback) {
        callback.callbackCall(true, false);
    }

    public interface rewardedCallback {
        void callbackCall(boolean onRewardedVideoClosed, boolean onRewardedVideoCompleted);
    }
}
