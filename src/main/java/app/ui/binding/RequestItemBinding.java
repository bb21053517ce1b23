/*
 * Binds one request row whose root is a ConstraintLayout. bind searches seventeen required
 * children in order, binds the included requester-info layout through RequesterInfoBinding.bind
 * partway through, and constructs the binding only when every search succeeds. The accept, cancel
 * and decline Buttons each have a matching AVLoadingIndicatorView field, and the two containers,
 * containerRequester and containerRequesterSelf, are both kept. linearLayout6 and view4 must exist
 * but are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBindings;

/**
 * Gives callers typed handles to every kept view of the row, so they avoid repeated lookups under
 * the root.
 */
public final class RequestItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Button buttonAccept;
    public final Button buttonCancel;
    public final Button buttonDecline;
    public final MaterialButton buttonMessenger;
    public final ConstraintLayout containerRequester;
    public final ConstraintLayout containerRequesterSelf;
    public final ImageView imageViewAvatar;
    public final ImageView imageViewMore;
    /**
     * Nested binding built by RequesterInfoBinding.bind from the view with id include; in bind the
     * local holding it is named requesterInfo.
     */
    public final RequesterInfoBinding include;
    /**
     * The loader fields pair by name with buttonAccept, buttonCancel and buttonDecline; the
     * binding itself sets no visibility on either.
     */
    public final AVLoadingIndicatorView loaderAccept;
    public final AVLoadingIndicatorView loaderCancel;
    public final AVLoadingIndicatorView loaderDecline;
    public final TextView textViewLocation;
    public final TextView textViewStats;
    public final TextView textViewUserName;

    /**
     * Arguments are stored unchanged with no null checks. The nested part arrives as an already
     * built RequesterInfoBinding, not as a View.
     */
    public RequestItemBinding(ConstraintLayout rootLayout, Button buttonAccept, Button buttonCancel,
            Button buttonDecline, MaterialButton buttonMessenger, ConstraintLayout containerRequester,
            ConstraintLayout containerRequesterSelf, ImageView imageViewAvatar, ImageView imageViewMore,
            RequesterInfoBinding include, AVLoadingIndicatorView loaderAccept, AVLoadingIndicatorView loaderCancel,
            AVLoadingIndicatorView loaderDecline, TextView textViewLocation, TextView textViewStats,
            TextView textViewUserName) {
        this.rootLayout = rootLayout;
        this.buttonAccept = buttonAccept;
        this.buttonCancel = buttonCancel;
        this.buttonDecline = buttonDecline;
        this.buttonMessenger = buttonMessenger;
        this.containerRequester = containerRequester;
        this.containerRequesterSelf = containerRequesterSelf;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewMore = imageViewMore;
        this.include = include;
        this.loaderAccept = loaderAccept;
        this.loaderCancel = loaderCancel;
        this.loaderDecline = loaderDecline;
        this.textViewLocation = textViewLocation;
        this.textViewStats = textViewStats;
        this.textViewUserName = textViewUserName;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Each lookup is nested in the success of the one before, so one missing child stops the walk
     * there. With the four buttons present and containerRequester absent, the exception names
     * containerRequester and the twelve later ids are never searched.
     */
    public static RequestItemBinding bind(View view) {
        int id;
        id = R.id.buttonAccept;
        Button buttonAccept = (Button) ViewBindings.findChildViewById(view, id);
        if (buttonAccept != null) {
            id = R.id.buttonCancel;
            Button buttonCancel = (Button) ViewBindings.findChildViewById(view, id);
            if (buttonCancel != null) {
                id = R.id.buttonDecline;
                Button buttonDecline = (Button) ViewBindings.findChildViewById(view, id);
                if (buttonDecline != null) {
                    id = R.id.buttonMessenger;
                    MaterialButton buttonMessenger = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (buttonMessenger != null) {
                        // The root is cast once buttonMessenger is found. A root of another type
                        // therefore raises ClassCastException only after the four buttons exist,
                        // before any container is searched.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = R.id.containerRequester;
                        ConstraintLayout containerRequester = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (containerRequester != null) {
                            id = R.id.containerRequesterSelf;
                            ConstraintLayout containerRequesterSelf = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (containerRequesterSelf != null) {
                                // The id uses an underscore while the field is imageViewAvatar, so
                                // renaming the id in the layout requires changing this lookup too;
                                // the same holds for the three textView_ ids below.
                                id = R.id.imageView_avatar;
                                ImageView imageViewAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageViewAvatar != null) {
                                    id = R.id.imageViewMore;
                                    ImageView imageViewMore = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageViewMore != null) {
                                        id = R.id.include;
                                        // Fetched as a plain View; the typed children inside it
                                        // are left to RequesterInfoBinding.bind.
                                        View include = ViewBindings.findChildViewById(view, id);
                                        if (include != null) {
                                            // The nested bind runs before linearLayout6 and the
                                            // later ids are checked. An exception it throws
                                            // propagates first and skips the missing-view message
                                            // below.
                                            RequesterInfoBinding requesterInfo = RequesterInfoBinding.bind(include);
                                            id = R.id.linearLayout6;
                                            // linearLayout6 and view4 are presence checks only:
                                            // their absence makes bind throw, but neither is
                                            // passed to the constructor.
                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout6 != null) {
                                                id = R.id.loaderAccept;
                                                AVLoadingIndicatorView loaderAccept = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
                                                if (loaderAccept != null) {
                                                    id = R.id.loaderCancel;
                                                    AVLoadingIndicatorView loaderCancel = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
                                                    if (loaderCancel != null) {
                                                        id = R.id.loaderDecline;
                                                        AVLoadingIndicatorView loaderDecline = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
                                                        if (loaderDecline != null) {
                                                            id = R.id.textView_location;
                                                            TextView textViewLocation = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textViewLocation != null) {
                                                                id = R.id.textView_stats;
                                                                TextView textViewStats = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textViewStats != null) {
                                                                    id = R.id.textView_userName;
                                                                    TextView textViewUserName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textViewUserName != null) {
                                                                        id = R.id.view4;
                                                                        // Looked up as a plain View with no cast, so any
                                                                        // view class under view4 satisfies the check.
                                                                        View view4 = ViewBindings.findChildViewById(view, id);
                                                                        if (view4 != null) {
                                                                            // The constructor receives rootLayout, already cast
                                                                            // above, and requesterInfo for its include
                                                                            // parameter.
                                                                            return new RequestItemBinding(
                                                                                    (ConstraintLayout) rootLayout,
                                                                                    (Button) buttonAccept,
                                                                                    (Button) buttonCancel,
                                                                                    (Button) buttonDecline,
                                                                                    (MaterialButton) buttonMessenger,
                                                                                    (ConstraintLayout) containerRequester,
                                                                                    (ConstraintLayout) containerRequesterSelf,
                                                                                    (ImageView) imageViewAvatar,
                                                                                    (ImageView) imageViewMore,
                                                                                    requesterInfo,
                                                                                    (AVLoadingIndicatorView) loaderAccept,
                                                                                    (AVLoadingIndicatorView) loaderCancel,
                                                                                    (AVLoadingIndicatorView) loaderDecline,
                                                                                    (TextView) textViewLocation,
                                                                                    (TextView) textViewStats,
                                                                                    (TextView) textViewUserName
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
        // id still holds the first id whose search returned null, for example textView_stats when
        // everything before it was found. getResourceName turns that id into the name shown in the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
