package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.sytazo.app.R;

/**
 * Binds one user row with itemRowAvatar, starred icon, names, phone number and a MaterialButton.
 */
public final class UserRowBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton button3;
    public final ImageView itemRowAvatar;
    public final ImageView imageViewStarred;
    public final TextView itemRowName;
    public final TextView textViewName;
    public final TextView textViewPhoneNumber;

    public UserRowBinding(ConstraintLayout root, MaterialButton button3, ImageView itemRowAvatar, ImageView imageViewStarred, TextView itemRowName, TextView textViewName, TextView textViewPhoneNumber) {
        this.root = root;
        this.button3 = button3;
        this.itemRowAvatar = itemRowAvatar;
        this.imageViewStarred = imageViewStarred;
        this.itemRowName = itemRowName;
        this.textViewName = textViewName;
        this.textViewPhoneNumber = textViewPhoneNumber;
    }

    /**
     * The first missing child stops the lookup and its id is used in the exception.
     */
    public static UserRowBinding bind(View view) {
        int i = R.id.button3;
        MaterialButton button3 = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (button3 != null) {
            i = R.id.imageViewAvatar;
            ImageView itemRowAvatar = (ImageView) ViewBindings.findChildViewById(view, i);
            if (itemRowAvatar != null) {
                i = R.id.imageViewStarred;
                ImageView imageViewStarred = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageViewStarred != null) {
                    // The ll layout must be present but is not kept on the binding.
                    i = R.id.ll;
                    LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (ll != null) {
                        i = R.id.textViewDisplayName;
                        TextView itemRowName = (TextView) ViewBindings.findChildViewById(view, i);
                        if (itemRowName != null) {
                            i = R.id.textViewName;
                            TextView textViewName = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textViewName != null) {
                                i = R.id.textViewPhoneNumber;
                                TextView textViewPhoneNumber = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textViewPhoneNumber != null) {
                                    // The root is cast to ConstraintLayout only after every child
                                    // is found.
                                    return new UserRowBinding((ConstraintLayout) view, button3, itemRowAvatar, imageViewStarred, itemRowName, textViewName, textViewPhoneNumber);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i is the id assigned just before the lookup that returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
