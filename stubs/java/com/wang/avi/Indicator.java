// Stand-in for com.wang.avi.Indicator of AVLoadingIndicatorView (com.wang.avi), which no registry here
// serves: a drawable that animates itself while it is running, in one colour.
package com.wang.avi;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public abstract class Indicator extends Drawable implements Animatable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean running;
  private long startedAt;

  public Indicator() {
    paint.setColor(0xFFFFFFFF);
    paint.setStyle(Paint.Style.FILL);
  }

  /** Draws one frame; elapsed is the time in ms since start(). */
  public abstract void draw(Canvas canvas, Paint paint, long elapsed);

  /**
   * Frames here come from the time since start(); the library's Indicator instead has draw(Canvas,
   * Paint) and drives frames with ValueAnimators from onCreateAnimators.
   */
  @Override public void draw(Canvas canvas) {
    draw(canvas, paint, running ? SystemClock.uptimeMillis() - startedAt : 0L);
    if (running) invalidateSelf();
  }

  public int getColor() { return paint.getColor(); }
  public void setColor(int color) { paint.setColor(color); invalidateSelf(); }

  @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
  @Override public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }
  @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

  @Override public void start() { if (!running) { running = true; startedAt = SystemClock.uptimeMillis(); invalidateSelf(); } }
  @Override public void stop() { running = false; }
  @Override public boolean isRunning() { return running; }
}
