/*
 * Turns an inflated layout into typed references: two loader buttons, an avatar image and two text
 * views. bind looks up each child by resource id, casts the given root to ConstraintLayout, and
 * passes the six views to the constructor. getRoot hands back that root. The first id that cannot
 * be found, in lookup order, stops bind with a NullPointerException naming that resource. A child
 * of the wrong type fails its cast with ClassCastException instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import com.sytazo.app.widget.ButtonWithLoaderReverse;
import com.sytazo.app.widget.Material2ButtonWithLoader;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectionRequestBinding implements ViewBinding {


    /**
     * This is the same object bind received and getRoot returns; only its name differs from the
     * other binding classes.
     */
    public final ConstraintLayout rootLayout;


    public final Material2ButtonWithLoader buttonAccept;


    /**
     * The accept and decline views use two different widget classes. Moving either id to a view of
     * the other class breaks its cast in bind.
     */
    public final ButtonWithLoaderReverse buttonDecline;


    public final ImageView avatarImage;


    public final TextView locationText;


    public final TextView userNameText;

    public ConnectionRequestBinding(

                                                @NonNull   ConstraintLayout rootLayout,
                                                              @NonNull   Material2ButtonWithLoader buttonAccept,
                                                                 @NonNull   ButtonWithLoaderReverse buttonDecline,
                                                                       @NonNull   ImageView avatarImage,
                                                                    @NonNull   TextView locationText,
                                                                     @NonNull   TextView userNameText
    ) {
        this.rootLayout = rootLayout;
        this.buttonAccept = buttonAccept;
        this.buttonDecline = buttonDecline;
        this.avatarImage = avatarImage;
        this.locationText = locationText;
        this.userNameText = userNameText;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


    @NonNull
    public static ConnectionRequestBinding bind(@NonNull View view) {

        int id;
        missingId:
        {
            // The lookup order decides which id the exception reports when several are absent:
            // buttonAccept is reported first.
            id = R.id.buttonAccept;
            Material2ButtonWithLoader buttonAccept = (Material2ButtonWithLoader) ViewBindings.findChildViewById(view,id);
            if (buttonAccept == null) {
                break missingId;
            }

            id = R.id.buttonDecline;
            ButtonWithLoaderReverse buttonDecline = (ButtonWithLoaderReverse) ViewBindings.findChildViewById(view,id);
            if (buttonDecline == null) {
                break missingId;
            }

            // The root is cast after the two button lookups. A missing button is therefore
            // reported before a wrong root type, and a wrong root type is reported before any
            // later missing child.
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            id = R.id.imageView_avatar;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view,id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.textView_location;
            TextView locationText = (TextView) ViewBindings.findChildViewById(view,id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.textView_userName;
            TextView userNameText = (TextView) ViewBindings.findChildViewById(view,id);
            if (userNameText == null) {
                break missingId;
            }

            // view4 is checked for presence only, with no cast, so any view type satisfies it. No
            // field keeps it, but bind still fails without it.
            id = R.id.view4;
            if (ViewBindings.findChildViewById(view,id) == null) {
                break missingId;
            }

            // Arguments are positional and follow the constructor's parameter order, with the root
            // first.
            return new ConnectionRequestBinding(rootLayout, buttonAccept,buttonDecline,avatarImage,locationText,userNameText);
        }
        // The numeric id is turned into its resource name so that the message identifies the
        // layout entry rather than a bare integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
