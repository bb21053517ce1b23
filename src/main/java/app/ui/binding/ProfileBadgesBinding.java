/*
 * Binds a profile-badges layout rooted in a ConstraintLayout, exposing six badge containers, two
 * images and five text views. bind resolves seventeen ids one after another, nesting each lookup
 * inside the previous null check. It builds the binding only when every id is present. Four of
 * them, imageView19, imageViewAmbassador, imageViewBadge and textViewStatus, are required but not
 * kept in fields. The root cast comes last, so a missing id is reported before a wrong root type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.sytazo.app.R;

public final class ProfileBadgesBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * The six container fields are LinearLayouts found under the containerAmbassador to
     * containerSupporter ids. bind checks all six before any image or text view.
     */
    public final LinearLayout ambassadorContainer;
    public final LinearLayout certifiedHostContainer;
    public final LinearLayout newcomerContainer;
    public final LinearLayout proContainer;
    public final LinearLayout scoreContainer;
    public final LinearLayout supporterContainer;
    /**
     * From imageViewAvatar. imageViewAmbassador and imageViewBadge are looked up next to it but
     * not stored.
     */
    public final ImageView avatar;
    public final ImageView interestIcon;
    /**
     * Bound from textView60.
     */
    public final TextView captionText;
    public final TextView ambassadorText;
    public final TextView dateText;
    public final TextView scoreText;
    /**
     * From textViewTitle. textViewStatus, found just before it, is not stored.
     */
    public final TextView titleText;

    /**
     * Stores the references without checks. The non-null guarantee holds only for instances made
     * by bind, since a direct caller can pass null for any parameter.
     */
    public ProfileBadgesBinding(ConstraintLayout root, LinearLayout ambassadorContainer, LinearLayout certifiedHostContainer, LinearLayout newcomerContainer, LinearLayout proContainer, LinearLayout scoreContainer, LinearLayout supporterContainer, ImageView avatar, ImageView interestIcon, TextView captionText, TextView ambassadorText, TextView dateText, TextView scoreText, TextView titleText) {
        this.root = root;
        this.ambassadorContainer = ambassadorContainer;
        this.certifiedHostContainer = certifiedHostContainer;
        this.newcomerContainer = newcomerContainer;
        this.proContainer = proContainer;
        this.scoreContainer = scoreContainer;
        this.supporterContainer = supporterContainer;
        this.avatar = avatar;
        this.interestIcon = interestIcon;
        this.captionText = captionText;
        this.ambassadorText = ambassadorText;
        this.dateText = dateText;
        this.scoreText = scoreText;
        this.titleText = titleText;
    }

    public static ProfileBadgesBinding bind(View view) {
        // Each assignment to i comes right before its lookup, so when the chain stops at a null, i
        // identifies that exact view for the message below.
        int i = R.id.containerAmbassador;
        LinearLayout ambassadorContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (ambassadorContainer != null) {
            i = R.id.containerCertifiedHost;
            LinearLayout certifiedHostContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (certifiedHostContainer != null) {
                i = R.id.containerNewcomer;
                LinearLayout newcomerContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (newcomerContainer != null) {
                    i = R.id.containerPro;
                    LinearLayout proContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (proContainer != null) {
                        i = R.id.containerScore;
                        LinearLayout scoreContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (scoreContainer != null) {
                            i = R.id.containerSupporter;
                            LinearLayout supporterContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (supporterContainer != null) {
                                // imageView19 must be present for bind to succeed, though nothing
                                // keeps a reference to it.
                                i = R.id.imageView19;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    // Required but not stored, as is imageViewBadge below.
                                    i = R.id.imageViewAmbassador;
                                    ImageView imageViewAmbassador = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageViewAmbassador != null) {
                                        i = R.id.imageViewAvatar;
                                        ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (avatar != null) {
                                            i = R.id.imageViewBadge;
                                            ImageView imageViewBadge = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageViewBadge != null) {
                                                i = R.id.imageViewInterest;
                                                ImageView interestIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (interestIcon != null) {
                                                    i = R.id.textView60;
                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (captionText != null) {
                                                        // ambassadorText is kept, while the image under the
                                                        // matching ambassador id is not.
                                                        i = R.id.textViewAmbassador;
                                                        TextView ambassadorText = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (ambassadorText != null) {
                                                            i = R.id.textViewDate;
                                                            TextView dateText = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (dateText != null) {
                                                                i = R.id.textViewScore;
                                                                TextView scoreText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (scoreText != null) {
                                                                    // textViewStatus is another presence-only check.
                                                                    i = R.id.textViewStatus;
                                                                    TextView textViewStatus = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textViewStatus != null) {
                                                                        i = R.id.textViewTitle;
                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (titleText != null) {
                                                                            // Reached only after all seventeen lookups return
                                                                            // non-null. The argument order must match the
                                                                            // constructor's parameter order: runs of
                                                                            // neighbouring parameters share a type, so a swapped
                                                                            // pair would still compile.
                                                                            return new ProfileBadgesBinding((ConstraintLayout) view, ambassadorContainer, certifiedHostContainer, newcomerContainer, proContainer, scoreContainer, supporterContainer, avatar, interestIcon, captionText, ambassadorText, dateText, scoreText, titleText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with containerScore missing the chain stops at the fifth lookup and the
        // message names containerScore, even if later ids such as textViewTitle are missing too.
        String resourceName = view.getResources().getResourceName(i);
        // The exception type is NullPointerException even though the cause is a missing view, so
        // any caller catching the failure must target that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed to bind.
        return root;
    }
}
