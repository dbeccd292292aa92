// Stands in for BackgroundLibrary's BLFrameLayout, which no registry here serves: a plain FrameLayout that layouts inflate.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
