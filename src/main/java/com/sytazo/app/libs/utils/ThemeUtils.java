package com.sytazo.app.libs.utils;

import android.content.res.Resources;
import android.util.TypedValue;

import com.sytazo.app.R;

/**
 * Class with util methods for themes.
 */
public final class ThemeUtils {

    /**
     * Gets primary color via current theme's attributes.
     * @param theme Theme
     * @return Resolved color of theme attribute
     */
    public static int resolvePrimaryColor(Resources.Theme theme) {
        TypedValue typedValue = new TypedValue();
        // The final true argument resolves references, so data holds the color value itself rather
        // than the id of another resource.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }
}
