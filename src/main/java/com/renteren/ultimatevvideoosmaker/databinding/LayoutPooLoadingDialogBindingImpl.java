package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_poo_loading_dialog, which declares no variables: it holds its root view. */
public class LayoutPooLoadingDialogBindingImpl extends ViewDataBinding {
    public LayoutPooLoadingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
