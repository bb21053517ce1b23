/*
 * Builds marker bitmaps from an inflated bubble layout whose container carries a BubbleDrawable
 * background. The container's padding is copied from that drawable. The content can be swapped,
 * which refreshes the cached TextView, and toBitmap measures, lays out and draws the container
 * into a fresh bitmap. attachTo, setContentView, setBackground and makeIcon only forward to the
 * main methods.
 */
package app.map.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;
import com.sytazo.app.R;

/**
 * Builds map marker bitmaps from a bubble layout with optional text.
 */
public final class BubbleIcon {
    public final ViewGroup container;
    public final RotationLayout rotationLayout;
    public TextView textView;

    public BubbleIcon(Context context) {
        BubbleDrawable bubbleDrawable = new BubbleDrawable(context);
        // The layout is inflated without a parent, so its root layout params are not applied. The
        // first child is cast to RotationLayout, and the text view is looked up inside it, which
        // may come back null.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        rotationLayout = (RotationLayout) container.getChildAt(0);
        textView = rotationLayout.findViewById(R.id.amu_text);

        // The white fill is set before the drawable is installed; setBubbleBackground then copies
        // the mask's padding onto the container.
        bubbleDrawable.fillColor = Color.WHITE;
        setBubbleBackground(bubbleDrawable);
        if (textView != null) {
            //noinspection deprecation
            textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    public void setContent(View view) {
        rotationLayout.removeAllViews();
        rotationLayout.addView(view);

        // The text view is looked up again in the new content; when that content has no amu_text
        // TextView, the field becomes null and later text styling is skipped.
        View textView = rotationLayout.findViewById(R.id.amu_text);
        this.textView = textView instanceof TextView ?
                (TextView) textView : null;
    }

    public void setBubbleBackground(Drawable backgroundDrawable) {
        ViewGroup textContainer = container;
        textContainer.setBackgroundDrawable(backgroundDrawable);
        // Padding comes from the background drawable's own padding; a null background clears the
        // padding to zero on all sides.
        if (backgroundDrawable != null) {
            Rect rect = new Rect();
            backgroundDrawable.getPadding(rect);
            textContainer.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            textContainer.setPadding(0, 0, 0, 0);
        }
    }

    /** Puts the view into the bubble (setContent). */
    public void attachTo(View view) {
        setContent(view);
    }

    /** The bubble's background (setBubbleBackground). */
    public void setBackground(Drawable backgroundDrawable) {
        setBubbleBackground(backgroundDrawable);
    }

    public Drawable getBackground() {
        return container.getBackground();
    }

    public Bitmap toBitmap() {

        // An UNSPECIFIED spec of 0 lets the container take its natural size. It is then laid out
        // at the origin and drawn into an ARGB_8888 bitmap that starts fully transparent. Content
        // that measures 0 wide or 0 high makes Bitmap.createBitmap throw IllegalArgumentException.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        ViewGroup textContainer = container;
        textContainer.measure(spec, spec);

        int measuredWidth = textContainer.getMeasuredWidth();
        int measuredHeight = textContainer.getMeasuredHeight();

        textContainer.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        r.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(r);
        textContainer.draw(canvas);
        return r;
    }

    /** The marker renderer's name for setContent. */
    public void setContentView(View view) {
        setContent(view);
    }

    /** The marker renderer's name for toBitmap. */
    public Bitmap makeIcon() {
        return toBitmap();
    }
}
