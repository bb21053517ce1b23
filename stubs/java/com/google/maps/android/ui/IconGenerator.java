// Stand-in for com.google.maps.android.ui.IconGenerator (android-maps-utils, which needs the real
// play-services-maps): draws a background and a content view into a bitmap for a marker icon.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IconGenerator {
    private final Context context;
    private final FrameLayout container;
    private final RotationLayout rotationLayout;
    private TextView textView;
    private View contentView;

    public IconGenerator(Context context) {
        this.context = context;
        // The icon starts with no background here, unlike android-maps-utils, whose generator
        // starts with its default white bubble style.
        container = new FrameLayout(context);
        rotationLayout = new RotationLayout(context);
        container.addView(rotationLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        contentView = textView;
        rotationLayout.addView(textView);
    }

    public void setContentView(View view) {
        rotationLayout.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        rotationLayout.addView(view);
        contentView = view;
        // Only a view that is itself a TextView takes makeIcon's text here; android-maps-utils
        // instead looks up its text view by id inside the content.
        textView = view instanceof TextView ? (TextView) view : null;
    }

    @SuppressWarnings("deprecation")
    public void setBackground(Drawable background) {
        container.setBackgroundDrawable(background);
        if (background != null) {
            Rect rect = new Rect();
            background.getPadding(rect);
            container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        contentView.setPadding(left, top, right, bottom);
    }

    public void setContentRotation(int degrees) {
        rotationLayout.setViewRotation(degrees);
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return makeIcon();
    }

    public Bitmap makeIcon() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(spec, spec);
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
