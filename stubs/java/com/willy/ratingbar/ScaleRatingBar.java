// Stand-in for com.willy.ratingbar.ScaleRatingBar (ScaleRatingBar), which no registry here serves:
// a row of stars; a touch sets the rating (whole stars) and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
  public interface OnRatingChangeListener {
    void onRatingChange(ScaleRatingBar ratingBar, float rating);
  }

  private int numStars = 5;
  private float rating;
  private OnRatingChangeListener listener;
  private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path star = new Path();

  public ScaleRatingBar(Context context) { this(context, null); }
  public ScaleRatingBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }
  public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
    // Layout attributes such as srb_numStars, srb_rating and srb_stepSize are ignored here, while
    // the library reads them.
    super(context, attrs, defStyleAttr);
    filled.setColor(0xFFFFC107);
    empty.setColor(0xFFDDDDDD);
    setClickable(true);
  }

  public void setOnRatingChangeListener(OnRatingChangeListener listener) { this.listener = listener; }
  public float getRating() { return rating; }
  public int getNumStars() { return numStars; }
  public void setNumStars(int numStars) { this.numStars = Math.max(1, numStars); invalidate(); }

  public void setRating(float value) {
    float r = Math.max(0f, Math.min(numStars, value));
    if (r == rating) return;
    rating = r;
    invalidate();
    if (listener != null) listener.onRatingChange(this, rating);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) return false;
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
      float width = getWidth() - getPaddingLeft() - getPaddingRight();
      if (width > 0) {
        float x = event.getX() - getPaddingLeft();
        // This always rounds up to a whole star; the library rounds a touch to its step size.
        setRating((float) Math.ceil(Math.max(0f, Math.min(width, x)) / (width / numStars)));
      }
      if (action == MotionEvent.ACTION_UP) performClick();
      return true;
    }
    return super.onTouchEvent(event);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float width = getWidth() - getPaddingLeft() - getPaddingRight();
    float cell = width / numStars;
    float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    for (int i = 0; i < numStars; i++) {
      float cx = getPaddingLeft() + cell * i + cell / 2f;
      star.reset();
      for (int k = 0; k < 10; k++) {
        double angle = Math.PI / 5 * k - Math.PI / 2;
        float r = k % 2 == 0 ? radius : radius * 0.45f;
        float px = cx + (float) (Math.cos(angle) * r), py = cy + (float) (Math.sin(angle) * r);
        if (k == 0) star.moveTo(px, py); else star.lineTo(px, py);
      }
      star.close();
      canvas.drawPath(star, i < rating ? filled : empty);
    }
  }
}
