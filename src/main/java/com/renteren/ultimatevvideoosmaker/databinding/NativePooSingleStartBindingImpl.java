package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout native_poo_single_start, which declares no variables: it holds its root view. */
public class NativePooSingleStartBindingImpl extends ViewDataBinding {
    public NativePooSingleStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
