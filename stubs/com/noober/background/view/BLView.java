// Stands in for BackgroundLibrary's BLView, which no registry here serves: a plain View that layouts inflate.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BLView extends View {
    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
