package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout native_poo_g_dialog, which declares no variables: it holds its root view. */
public class NativePooGDialogBindingImpl extends ViewDataBinding {
    public NativePooGDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
