/*
 * Stand-in for the RoundedHorizontalProgressBar library view, which no registry here serves: a
 * plain horizontal ProgressBar, so setProgress draws as a bar.
 */
package com.sasank.roundedhorizontalprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {
    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
