package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_splash_poo, which declares no variables: it holds its root view. */
public class ActivitySplashPooBindingImpl extends ViewDataBinding {
    public ActivitySplashPooBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
