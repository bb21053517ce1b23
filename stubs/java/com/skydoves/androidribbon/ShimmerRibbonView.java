// Stand-in for com.skydoves.androidribbon.ShimmerRibbonView (AndroidRibbon), which no registry here
// serves: a frame that holds a ribbon label; the files set the label's text through getRibbon().
package com.skydoves.androidribbon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ShimmerRibbonView extends FrameLayout {
  private final TextView ribbon;

  public ShimmerRibbonView(Context context) { this(context, null); }
  public ShimmerRibbonView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
  public ShimmerRibbonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // No shimmer animation runs here, whereas AndroidRibbon's view shimmers its ribbon.
    ribbon = new TextView(context);
    ribbon.setGravity(Gravity.CENTER);
    addView(ribbon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public TextView getRibbon() { return ribbon; }
}
