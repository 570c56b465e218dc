package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout poo_jks_native_ad_common, which declares no variables: it holds its root view. */
public class PooJksNativeAdCommonBindingImpl extends ViewDataBinding {
    public PooJksNativeAdCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
