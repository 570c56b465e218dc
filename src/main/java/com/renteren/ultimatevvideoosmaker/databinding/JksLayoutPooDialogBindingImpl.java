package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout jks_layout_poo_dialog, which declares no variables: it holds its root view. */
public class JksLayoutPooDialogBindingImpl extends ViewDataBinding {
    public JksLayoutPooDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
