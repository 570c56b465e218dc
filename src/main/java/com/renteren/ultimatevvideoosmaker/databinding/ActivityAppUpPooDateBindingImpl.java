package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_app_up_poo_date, which declares no variables: it holds its root view. */
public class ActivityAppUpPooDateBindingImpl extends ViewDataBinding {
    public ActivityAppUpPooDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
