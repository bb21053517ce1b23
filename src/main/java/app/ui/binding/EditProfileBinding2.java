/*
 * Binds the edit-profile screen whose root is a CoordinatorLayout. bind walks eighteen required
 * children in a fixed order, binds the included form through EditProfileBinding.bind partway
 * through, and builds the binding only when every lookup succeeds. Ten of the found views plus the
 * nested binding become public fields. The app bar, collapsing toolbar, profile-info container,
 * linearLayout4, textViewLocation, toolbar and tv_username must only exist. A missing child stops
 * bind with an exception naming it, so a caller never gets a binding with a null field from bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the screen's top view through getRoot without
 * knowing the concrete root type.
 */
public final class EditProfileBinding2 implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final TextView btnSave;
    public final ImageButton imageButtonCamera;
    public final ImageView imageButtonInterest;
    public final FrameLayout imageContainer;
    public final ImageView imageViewInterestMulti1;
    public final ImageView imageViewInterestMulti2;
    public final ImageView imageViewInterestMulti3;
    public final ImageView imageViewProfile;
    /**
     * Nested binding for the view with id include, produced by EditProfileBinding.bind rather than
     * by a typed lookup of its own.
     */
    public final EditProfileBinding include;
    public final ImageView ivBack;
    public final TextView textViewUsername;
    /** The included form under the name the screen's Java observers use (the same binding as include). */
    public final EditProfileBinding toolbarInclude;

    /**
     * Takes one EditProfileBinding and stores it in both include and toolbarInclude, so the two
     * fields can never differ; a null passed in lands in both.
     */
    public EditProfileBinding2(CoordinatorLayout rootLayout, TextView btnSave, ImageButton imageButtonCamera,
            ImageView imageButtonInterest, FrameLayout imageContainer, ImageView imageViewInterestMulti1,
            ImageView imageViewInterestMulti2, ImageView imageViewInterestMulti3, ImageView imageViewProfile,
            EditProfileBinding include, ImageView ivBack, TextView textViewUsername) {
        this.rootLayout = rootLayout;
        this.btnSave = btnSave;
        this.imageButtonCamera = imageButtonCamera;
        this.imageButtonInterest = imageButtonInterest;
        this.imageContainer = imageContainer;
        this.imageViewInterestMulti1 = imageViewInterestMulti1;
        this.imageViewInterestMulti2 = imageViewInterestMulti2;
        this.imageViewInterestMulti3 = imageViewInterestMulti3;
        this.imageViewProfile = imageViewProfile;
        this.include = include;
        this.ivBack = ivBack;
        this.textViewUsername = textViewUsername;
        this.toolbarInclude = include;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The children are searched in a fixed order, and each search runs only after the previous one
     * found its view. The first absent id stops the walk, and later ids are never searched. Every
     * found view is cast to the type shown; a view of another class under that id throws
     * ClassCastException at that step instead of the missing-view exception.
     */
    public static EditProfileBinding2 bind(View view) {
        int id;
        id = R.id.appBarLayout;
        // The app bar is required but not kept, like collapsing_toolbar, containerProfileInfo,
        // linearLayout4, textViewLocation, toolbar and tv_username. Removing any of them from the
        // layout makes bind throw even though no field refers to it.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.btn_save;
            TextView btnSave = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnSave != null) {
                id = R.id.collapsing_toolbar;
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
                if (collapsingToolbar != null) {
                    id = R.id.containerProfileInfo;
                    LinearLayout containerProfileInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (containerProfileInfo != null) {
                        id = R.id.imageButtonCamera;
                        ImageButton imageButtonCamera = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (imageButtonCamera != null) {
                            id = R.id.imageButtonInterest;
                            ImageView imageButtonInterest = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageButtonInterest != null) {
                                id = R.id.imageContainer;
                                FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (imageContainer != null) {
                                    id = R.id.imageViewInterestMulti1;
                                    ImageView imageViewInterestMulti1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageViewInterestMulti1 != null) {
                                        id = R.id.imageViewInterestMulti2;
                                        ImageView imageViewInterestMulti2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageViewInterestMulti2 != null) {
                                            id = R.id.imageViewInterestMulti3;
                                            ImageView imageViewInterestMulti3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageViewInterestMulti3 != null) {
                                                id = R.id.imageView_profile;
                                                ImageView imageViewProfile = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageViewProfile != null) {
                                                    id = R.id.include;
                                                    // Looked up as a plain View because its contents are
                                                    // typed by EditProfileBinding.bind, not here; null
                                                    // means the included layout itself is absent.
                                                    View include = ViewBindings.findChildViewById(view, id);
                                                    if (include != null) {
                                                        // The nested bind runs before iv_back and the later
                                                        // ids are checked. Any exception it throws
                                                        // propagates directly, even when a later required
                                                        // child is also missing, and it does not pass
                                                        // through the resourceName message below.
                                                        EditProfileBinding toolbarInclude = EditProfileBinding.bind(include);
                                                        id = R.id.iv_back;
                                                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (ivBack != null) {
                                                            id = R.id.linearLayout4;
                                                            ConstraintLayout linearLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (linearLayout4 != null) {
                                                                id = R.id.textViewLocation;
                                                                // Two similar text views are required in a row:
                                                                // textViewUsername becomes a field, while
                                                                // textViewLocation is only checked for presence.
                                                                TextView textViewLocation = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textViewLocation != null) {
                                                                    id = R.id.textViewUsername;
                                                                    TextView textViewUsername = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textViewUsername != null) {
                                                                        id = R.id.toolbar;
                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                        if (toolbar != null) {
                                                                            id = R.id.tv_username;
                                                                            TextView tvUsername = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvUsername != null) {
                                                                                // The root is cast to CoordinatorLayout only here,
                                                                                // after all eighteen lookups pass. A root of another
                                                                                // type therefore fails with ClassCastException
                                                                                // rather than the missing-view exception. The local
                                                                                // toolbarInclude is what fills the include
                                                                                // parameter.
                                                                                return new EditProfileBinding2(
                                                                                        (CoordinatorLayout) view,
                                                                                        (TextView) btnSave,
                                                                                        (ImageButton) imageButtonCamera,
                                                                                        (ImageView) imageButtonInterest,
                                                                                        (FrameLayout) imageContainer,
                                                                                        (ImageView) imageViewInterestMulti1,
                                                                                        (ImageView) imageViewInterestMulti2,
                                                                                        (ImageView) imageViewInterestMulti3,
                                                                                        (ImageView) imageViewProfile,
                                                                                        toolbarInclude,
                                                                                        (ImageView) ivBack,
                                                                                        (TextView) textViewUsername
                                                                                );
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
        }
        // Reached when any lookup returns null. id still holds that lookup's id: with btn_save
        // present but collapsing_toolbar absent, the message names collapsing_toolbar.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
