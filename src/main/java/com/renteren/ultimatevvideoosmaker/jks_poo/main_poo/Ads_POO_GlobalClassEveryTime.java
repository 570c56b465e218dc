package com.renteren.ultimatevvideoosmaker.jks_poo.main_poo;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renteren.ultimatevvideoosmaker.jks_poo.interfaces_poo.POO_NativeAdListener;
import com.renteren.ultimatevvideoosmaker.jks_poo.interfaces_poo.admobCloseEvent_POO;

/**
 * Stand-in for the ad network, which is not rebuilt here. No ad is served: each call hides the
 * container it was given and reports the failure to its listener.
 */
public class Ads_POO_GlobalClassEveryTime {
    public void showAndLoadGoogleNative(Activity activity, String adId, FrameLayout container, boolean showLoading, int adType, POO_NativeAdListener listener) {
        container.setVisibility(View.GONE);
        listener.setNativeFailed();
    }

    public void showBannerAd(Activity activity, admobCloseEvent_POO listener, String adId, LinearLayout adViewLayout) {
        adViewLayout.setVisibility(View.GONE);
        listener.setFailed();
    }
}
