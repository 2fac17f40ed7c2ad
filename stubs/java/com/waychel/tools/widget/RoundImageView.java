/*
 * Stand-in for the outside library com.waychel.tools, which can't be had: a plain ImageView.
 */
package com.waychel.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
