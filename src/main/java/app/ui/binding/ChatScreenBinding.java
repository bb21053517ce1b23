/*
 * Binds a chat screen layout rooted in a ConstraintLayout by looking up fourteen child views in a
 * fixed order. Eleven of them are stored directly, and one included layout is wrapped in a nested
 * binding. The included view is handed to ChatRequestBinding.bind, so its own children are
 * resolved during this same call. The chain stops at the first null, and the fall-through raises a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ChatScreenBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView settingsButton;
    public final Button unblockButton;
    /**
     * Nested binding built from the view with id include, giving access to the children of that
     * included layout.
     */
    public final ChatRequestBinding includedHeader;
    public final ImageView backButton;
    public final ImageView userAvatar;
    public final AVLoadingIndicatorView loader;
    public final ConstraintLayout messageCountContainer;
    public final EpoxyRecyclerView recyclerView;
    /**
     * Not a separate child: bind passes the same rootLayout for both root and this field, so the
     * two always refer to one object when built by bind.
     */
    public final ConstraintLayout rootContainer;
    public final TextSwitcher messageSwitcher;
    public final TextView usernameText;
    /**
     * A ViewStub is replaced in its parent once it is inflated, so bind must run before this stub
     * is inflated for the lookup to return it.
     */
    public final ViewStub shimmerStub;
    public final View shimmerBackground;

    public ChatScreenBinding(ConstraintLayout root, ImageView settingsButton, Button unblockButton, ChatRequestBinding includedHeader, ImageView backButton, ImageView userAvatar, AVLoadingIndicatorView loader, ConstraintLayout messageCountContainer, EpoxyRecyclerView recyclerView, ConstraintLayout rootContainer, TextSwitcher messageSwitcher, TextView usernameText, ViewStub shimmerStub, View shimmerBackground) {
        this.root = root;
        this.settingsButton = settingsButton;
        this.unblockButton = unblockButton;
        this.includedHeader = includedHeader;
        this.backButton = backButton;
        this.userAvatar = userAvatar;
        this.loader = loader;
        this.messageCountContainer = messageCountContainer;
        this.recyclerView = recyclerView;
        this.rootContainer = rootContainer;
        this.messageSwitcher = messageSwitcher;
        this.usernameText = usernameText;
        this.shimmerStub = shimmerStub;
        this.shimmerBackground = shimmerBackground;
    }

    public static ChatScreenBinding bind(View view) {
        // The appBarLayout result is checked for presence only and not stored, but its absence
        // still makes bind throw.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.btn_setting;
            ImageView settingsButton = (ImageView) ViewBindings.findChildViewById(view, i);
            if (settingsButton != null) {
                i = R.id.button_Unblock;
                Button unblockButton = (Button) ViewBindings.findChildViewById(view, i);
                if (unblockButton != null) {
                    // imageView21 likewise must exist but is not kept.
                    i = R.id.imageView21;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.include;
                        View include = ViewBindings.findChildViewById(view, i);
                        if (include != null) {
                            // Delegates the included layout's children to ChatRequestBinding. Any
                            // exception thrown there propagates out of this bind before the
                            // remaining ids are checked.
                            ChatRequestBinding chatRequestBinding = ChatRequestBinding.bind(include);
                            i = R.id.iv_back;
                            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (backButton != null) {
                                i = R.id.iv_user;
                                ImageView userAvatar = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (userAvatar != null) {
                                    i = R.id.loader;
                                    AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, i);
                                    if (loader != null) {
                                        i = R.id.messageCountContainer;
                                        ConstraintLayout messageCountContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (messageCountContainer != null) {
                                            i = R.id.recyclerView;
                                            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, i);
                                            if (recyclerView != null) {
                                                // The root cast happens here, after recyclerView is
                                                // found. A root that is not a ConstraintLayout
                                                // throws ClassCastException at this point rather
                                                // than the missing-id NullPointerException.
                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                i = R.id.textSwitcherMessage;
                                                TextSwitcher messageSwitcher = (TextSwitcher) ViewBindings.findChildViewById(view, i);
                                                if (messageSwitcher != null) {
                                                    i = R.id.tv_username;
                                                    TextView usernameText = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (usernameText != null) {
                                                        i = R.id.viewStubShimmer;
                                                        ViewStub shimmerStub = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                        if (shimmerStub != null) {
                                                            i = R.id.viewStubShimmerBackground;
                                                            // viewStubShimmerBackground is read as a plain View,
                                                            // so no cast can fail for this lookup.
                                                            View shimmerBackground = ViewBindings.findChildViewById(view, i);
                                                            if (shimmerBackground != null) {
                                                                return new ChatScreenBinding(rootLayout, settingsButton, unblockButton, chatRequestBinding, backButton, userAvatar, loader, messageCountContainer, recyclerView, rootLayout, messageSwitcher, usernameText, shimmerStub, shimmerBackground);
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
        // i holds the id of the first lookup that came back null. For example, if iv_user is
        // absent the message names iv_user, even when later ids such as tv_username are also
        // missing.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Returns the root ConstraintLayout, the same object held in rootContainer.
        return root;
    }
}
