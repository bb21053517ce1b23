/*
 * Draws a map marker bubble: it paints the mask, recolors it with fillColor, and then draws the
 * shadow over it, all within one set of shared bounds.
 */
package app.map.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.sytazo.app.R;

/**
 * Map marker bubble background: a mask tinted with the fill color, drawn under a shadow.
 */
public final class BubbleDrawable extends Drawable {

    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    public int fillColor = Color.WHITE;

    public BubbleDrawable(Context context) {
        maskDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
        shadowDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    @Override
    public void draw(Canvas canvas) {
        // The order matters. The mask goes down first, then drawColor with SRC_IN keeps fillColor
        // only where the canvas already has pixels, and the shadow is drawn last, on top.
        maskDrawable.draw(canvas);

        canvas.drawColor(fillColor, PorterDuff.Mode.SRC_IN);

        shadowDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Setting alpha or a color filter is not supported; either call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Both layers get identical bounds, so the shadow lines up with the mask; padding is taken
        // from the mask alone.
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public boolean getPadding(Rect padding) {
        return maskDrawable.getPadding(padding);
    }

    @Override
    public void setBounds(Rect rect) {
        maskDrawable.setBounds(rect);
        shadowDrawable.setBounds(rect);
    }
}
