package com.renteren.ultimatevvideoosmaker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_mainte_poo_nance, which declares no variables: it holds its root view. */
public class ActivityMaintePooNanceBindingImpl extends ViewDataBinding {
    public ActivityMaintePooNanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
