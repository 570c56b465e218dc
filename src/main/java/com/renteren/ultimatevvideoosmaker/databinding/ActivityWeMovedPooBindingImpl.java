package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_we_moved_poo, which declares no variables: it holds its root view. */
public class ActivityWeMovedPooBindingImpl extends ViewDataBinding {
    public ActivityWeMovedPooBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
