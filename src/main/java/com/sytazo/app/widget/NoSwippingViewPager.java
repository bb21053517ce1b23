/*
 * A ViewPager whose touch paging depends on the public swipingEnabled flag, which is false by
 * default and is toggled only through setEnabled.
 */
package com.sytazo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSwippingViewPager extends ViewPager {
    public boolean swipingEnabled = false;

    public NoSwippingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While the flag is false, it never intercepts, so child views keep their touches.
        return swipingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A touch is reported as handled only if the flag is set, the pager consumes it, and
        // performClick also returns true.
        return swipingEnabled && super.onTouchEvent(event) && performClick();
    }

    @Override
    public final boolean performClick() {
        return swipingEnabled && super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.swipingEnabled = enabled;
    }
}
