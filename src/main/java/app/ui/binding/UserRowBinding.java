/*
 * Binds a user row rooted in a ConstraintLayout, keeping a MaterialButton, avatar and starred
 * images, and three text views for display name, name and phone number. bind looks up seven ids in
 * order and stops at the first missing one. The LinearLayout at ll is required but not kept.
 */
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

public final class UserRowBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * From button3 and typed as MaterialButton, so the layout element must be a MaterialButton or
     * a subclass for the cast in bind to pass.
     */
    public final MaterialButton button;
    public final ImageView avatar;
    public final ImageView starredIcon;
    /**
     * displayNameText and nameText come from separate ids, textViewDisplayName and textViewName.
     */
    public final TextView displayNameText;
    public final TextView nameText;
    public final TextView phoneNumberText;

    public UserRowBinding(ConstraintLayout root, MaterialButton button, ImageView avatar, ImageView starredIcon, TextView displayNameText, TextView nameText, TextView phoneNumberText) {
        this.root = root;
        this.button = button;
        this.avatar = avatar;
        this.starredIcon = starredIcon;
        this.displayNameText = displayNameText;
        this.nameText = nameText;
        this.phoneNumberText = phoneNumberText;
    }

    /**
     * view must be the row's root: lookups search its descendants, and the same object becomes
     * root.
     */
    public static UserRowBinding bind(View view) {
        int i = R.id.button3;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.imageViewAvatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, i);
            if (avatar != null) {
                i = R.id.imageViewStarred;
                ImageView starredIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                if (starredIcon != null) {
                    // Presence check only; ll does not reach the constructor.
                    i = R.id.ll;
                    LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (ll != null) {
                        i = R.id.textViewDisplayName;
                        TextView displayNameText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (displayNameText != null) {
                            i = R.id.textViewName;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (nameText != null) {
                                i = R.id.textViewPhoneNumber;
                                TextView phoneNumberText = (TextView) ViewBindings.findChildViewById(view, i);
                                if (phoneNumberText != null) {
                                    // The root cast runs only after all seven lookups succeed.
                                    return new UserRowBinding((ConstraintLayout) view, button, avatar, starredIcon, displayNameText, nameText, phoneNumberText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i is the id set just before the failed lookup. With textViewName missing but
        // textViewPhoneNumber present, the message names textViewName.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
