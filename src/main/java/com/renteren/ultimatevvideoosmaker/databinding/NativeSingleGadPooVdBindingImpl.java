package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout native_single_gad_poo_vd, which declares no variables: it holds its root view. */
public class NativeSingleGadPooVdBindingImpl extends ViewDataBinding {
    public NativeSingleGadPooVdBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
