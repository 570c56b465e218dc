package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout poo_activity_start, which declares no variables: it holds its root view. */
public class PooActivityStartBindingImpl extends ViewDataBinding {
    public PooActivityStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
