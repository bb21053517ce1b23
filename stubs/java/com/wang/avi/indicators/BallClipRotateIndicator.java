// Stand-in for com.wang.avi.indicators.BallClipRotateIndicator of AVLoadingIndicatorView (com.wang.avi),
// which no registry here serves: an open ring that turns and pulses.
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import com.wang.avi.Indicator;

public class BallClipRotateIndicator extends Indicator {
  private static final long PERIOD_MS = 750L;

  @Override public void draw(Canvas canvas, Paint paint, long elapsed) {
    Rect b = getBounds();
    // Stroke width here grows with the bounds and is at least 2 pixels, while the library's
    // indicator draws with a fixed 3-pixel stroke.
    float stroke = Math.max(2f, Math.min(b.width(), b.height()) / 12f);
    float phase = (elapsed % PERIOD_MS) / (float) PERIOD_MS;
    float scale = phase < 0.5f ? 1f - phase * 0.8f : 0.6f + (phase - 0.5f) * 0.8f;
    float radius = (Math.min(b.width(), b.height()) / 2f - stroke) * scale;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(stroke);
    RectF oval = new RectF(b.exactCenterX() - radius, b.exactCenterY() - radius,
        b.exactCenterX() + radius, b.exactCenterY() + radius);
    canvas.drawArc(oval, phase * 360f - 45f, 270f, false, paint);
  }
}
