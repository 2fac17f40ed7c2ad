/*
 * Forwards each vertical scroll offset to one optional listener, so another view can react as the
 * content moves.
 */
package com.eltevio.dgc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll to its OutScrollListener.
 */
public class CustomBoundScrollView extends ScrollView {

    private OutScrollListener outScrollListener;

    public CustomBoundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutScrollListener(OutScrollListener outScrollListener) {
        this.outScrollListener = outScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (outScrollListener != null) {
            // Only the new top offset is passed. Calls from scrollTo arrive here too, and with no
            // listener set nothing happens.
            outScrollListener.onOutScroll(t);
        }
    }

    public interface OutScrollListener {
        void onOutScroll(int scrollY);
    }
}
