// Stand-in for com.gigamole.quatrograde.QuatroGradeView (QuatroGrade), which no registry here serves:
// a view filled with a gradient made of a top row and a bottom row of colour stops, blended top to
// bottom. Callers animate the stops' colours and call refresh() to redraw.
package com.gigamole.quatrograde;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class QuatroGradeView extends View {
  private final List<GradeModel> topGrades = new ArrayList<>();
  private final List<GradeModel> bottomGrades = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public QuatroGradeView(Context context) { this(context, null); }
  public QuatroGradeView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
  public QuatroGradeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setColors(new int[] {0xFFFF3081, 0xFFE65C90, 0xFF8C72CB});
  }

  public List<GradeModel> getTopGrades() { return topGrades; }
  public List<GradeModel> getBottomGrades() { return bottomGrades; }

  /** Replaces both rows of colour stops. */
  public void setGrades(List<GradeModel> top, List<GradeModel> bottom) {
    topGrades.clear();
    topGrades.addAll(top);
    bottomGrades.clear();
    bottomGrades.addAll(bottom);
    refresh();
  }

  /** Spreads the colours evenly over both rows. */
  public void setColors(int[] colors) {
    List<GradeModel> top = new ArrayList<>();
    List<GradeModel> bottom = new ArrayList<>();
    for (int i = 0; i < colors.length; i++) {
      float position = colors.length == 1 ? 0f : i / (float) (colors.length - 1);
      top.add(new GradeModel(colors[i], position));
      bottom.add(new GradeModel(colors[colors.length - 1 - i], position));
    }
    setGrades(top, bottom);
  }

  /** Redraws with the stops' current colours. */
  public void refresh() { postInvalidateOnAnimation(); }

  private static Shader rowShader(List<GradeModel> grades, float width) {
    int n = grades.size();
    if (n == 0) return null;
    int[] colors = new int[Math.max(n, 2)];
    float[] positions = new float[Math.max(n, 2)];
    for (int i = 0; i < colors.length; i++) {
      GradeModel g = grades.get(Math.min(i, n - 1));
      colors[i] = g.getColor();
      positions[i] = n == 1 ? i : g.getPosition();
    }
    return new LinearGradient(0f, 0f, width, 0f, colors, positions, Shader.TileMode.CLAMP);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int w = getWidth(), h = getHeight();
    if (w == 0 || h == 0) return;
    Shader top = rowShader(topGrades, w);
    Shader bottom = rowShader(bottomGrades, w);
    if (top == null && bottom == null) return;
    paint.setShader(top != null ? top : bottom);
    canvas.drawRect(0f, 0f, w, h, paint);
    if (top != null && bottom != null) {
      // the bottom row fades in from transparent at the top to opaque at the bottom
      Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(layer);
      paint.setShader(bottom);
      c.drawRect(0f, 0f, w, h, paint);
      maskPaint.setShader(new LinearGradient(0f, 0f, 0f, h, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
      maskPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_IN));
      c.drawRect(0f, 0f, w, h, maskPaint);
      canvas.drawBitmap(layer, 0f, 0f, null);
      layer.recycle();
    }
  }
}
