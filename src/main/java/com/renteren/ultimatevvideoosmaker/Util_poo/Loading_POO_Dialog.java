/*
 * Shows layout_poo_loading_dialog as a DialogFragment, which its callers show and dismiss.
 */
package com.renteren.ultimatevvideoosmaker.Util_poo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.renteren.ultimatevvideoosmaker.R;

/** A small dialog that shows a spinner while something loads. */
public class Loading_POO_Dialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(R.layout.layout_poo_loading_dialog, container, false);
    }
}
