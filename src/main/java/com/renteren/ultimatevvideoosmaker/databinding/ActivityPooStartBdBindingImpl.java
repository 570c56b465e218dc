package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_poo_start_bd, which declares no variables: it holds its root view. */
public class ActivityPooStartBdBindingImpl extends ViewDataBinding {
    public ActivityPooStartBdBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
