/*
 * An image view that clips its drawing to a rounded rectangle of radius 18 covering the view. The
 * path and rect are fields that are reset on each draw instead of being created again.
 */
package com.sytazo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedCornerImageView extends AppCompatImageView {

    public final Path cornerPath = new Path();
    public final RectF cornerBounds = new RectF();

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The bounds are recomputed on every draw, so the clip follows changes to the view's size.
        cornerBounds.set(0, 0, getWidth(), getHeight());
        // Clip the drawing to a rounded rectangle covering the whole view
        final float r = 18.0F;
        cornerPath.reset();
        cornerPath.addRoundRect(cornerBounds, r, r, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image is drawn only inside the rounded
        // corners.
        canvas.clipPath(cornerPath);
        super.onDraw(canvas);
    }
}
