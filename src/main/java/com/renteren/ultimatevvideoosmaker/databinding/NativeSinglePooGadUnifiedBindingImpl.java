package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout native_single_poo_gad_unified, which declares no variables: it holds its root view. */
public class NativeSinglePooGadUnifiedBindingImpl extends ViewDataBinding {
    public NativeSinglePooGadUnifiedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
