/*
 * Lists ten theme attribute ids in one int array, the form that obtainStyledAttributes takes. Each
 * id's position is its index in the resulting TypedArray, so reordering changes which attribute
 * each index returns.
 */
package app.ui;

import com.sytazo.app.R;

public final class ThemeAttrs {
    public static final int[] attributes = new int[]{
            R.attr.FooterIconColor,
            R.attr.FooterTextColor,
            R.attr.alertButtonColor,
            R.attr.authProviderButtonTextColor,
            R.attr.btnBackgroundColor,
            R.attr.editText,
            R.attr.inputLabelColor,
            R.attr.selectedTabColor,
            R.attr.textSideMenu,
            R.attr.unselectedTabColor,
    };
}
