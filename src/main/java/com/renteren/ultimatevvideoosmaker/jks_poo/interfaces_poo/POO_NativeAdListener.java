package com.renteren.ultimatevvideoosmaker.jks_poo.interfaces_poo;

/** Told whether a native ad loaded into its container. */
public interface POO_NativeAdListener {
    void setNativeFailed();

    void setNativeSuccess();
}
