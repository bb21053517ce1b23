// Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView), which no registry here
// serves: a view that shows an animated Indicator (a turning ring by default) while it is shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import com.wang.avi.indicators.BallClipRotateIndicator;

public class AVLoadingIndicatorView extends View {
  private Indicator indicator;
  private int indicatorColor = 0xFFFFFFFF;

  public AVLoadingIndicatorView(Context context) { this(context, null); }
  public AVLoadingIndicatorView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
  public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Layout attributes such as indicatorName and indicatorColor are ignored here; the library
    // reads them and otherwise uses BallPulseIndicator.
    setIndicator(new BallClipRotateIndicator());
  }

  public Indicator getIndicator() { return indicator; }

  public void setIndicator(Indicator d) {
    if (indicator != null) { indicator.stop(); indicator.setCallback(null); }
    indicator = d;
    if (d != null) {
      d.setColor(indicatorColor);
      d.setCallback(this);
      d.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
      if (getVisibility() == VISIBLE && isAttachedToWindow()) d.start();
    }
    postInvalidate();
  }

  public void setIndicatorColor(int color) {
    indicatorColor = color;
    if (indicator != null) indicator.setColor(color);
  }

  public void show() { setVisibility(VISIBLE); }
  public void hide() { setVisibility(GONE); }
  /**
   * These show or hide at once in this stub, while the library's smooth variants play the platform
   * fade animations.
   */
  public void smoothToShow() { show(); }
  public void smoothToHide() { hide(); }

  @Override protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
    return who == indicator || super.verifyDrawable(who);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (indicator != null) indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
  }

  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (indicator == null) return;
    if (visibility == VISIBLE && getVisibility() == VISIBLE) indicator.start(); else indicator.stop();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (indicator != null && getVisibility() == VISIBLE) indicator.start();
  }

  @Override protected void onDetachedFromWindow() {
    if (indicator != null) indicator.stop();
    super.onDetachedFromWindow();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (indicator != null) indicator.draw(canvas);
  }
}
