/*
 * Binds a row with an icon image and a content text. bind requires three ids to be present under
 * the given root and throws NullPointerException naming the first absent one. Otherwise it casts
 * the root to ConstraintLayout for the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class IconTextItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView contentText;

    public final ImageView iconImage;

    public IconTextItemBinding(ConstraintLayout rootView, ImageView iconImage,
                               TextView contentText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentText = contentText;
    }

    /**
     * Lookups run in a fixed order and stop at the first null, so with all three ids missing the
     * error names imageView7, the first id checked.
     */
    public static IconTextItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageView7;
            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }
            id = R.id.imageViewIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.textViewText;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is some other kind of view group.
            return new IconTextItemBinding((ConstraintLayout) rootView, iconImage, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
