// Stand-in for com.google.android.material.carousel.MaskableFrameLayout (material 1.8+, which Debian's
// aapt2 can't compile here): a plain FrameLayout; the carousel's mask is not drawn.
package com.google.android.material.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    public MaskableFrameLayout(Context context) {
        super(context);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
