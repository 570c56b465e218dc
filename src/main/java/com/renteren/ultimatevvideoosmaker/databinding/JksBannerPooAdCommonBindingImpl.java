package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout jks_banner_poo_ad_common, which declares no variables: it holds its root view. */
public class JksBannerPooAdCommonBindingImpl extends ViewDataBinding {
    public JksBannerPooAdCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
