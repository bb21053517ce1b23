/*
 * Binds a summary panel of activity, friends and presence counts under a LinearLayout root. bind
 * casts the root up front, then checks eight IDs in order and throws naming the first one missing.
 * Two of those IDs, containerActivities and viewFriendsRequest, must exist but are not kept. The
 * view at R.id.textView47 is exposed as labelText, so field names do not always match the IDs they
 * come from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PresenceSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found at R.id.containerFriends; it is cast to ConstraintLayout while the presence container is
   * cast to LinearLayout, so the layout must declare those exact types.
   */
  @NonNull
  public final ConstraintLayout friendsContainer;

  @NonNull
  public final LinearLayout presenceContainer;

  /**
   * Holds the view found at R.id.textView47.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView activityCountText;

  @NonNull
  public final TextView friendsCountText;

  @NonNull
  public final TextView presenceCountText;

  public PresenceSummaryBinding(@NonNull final LinearLayout rootView,
      @NonNull final ConstraintLayout friendsContainer,
      @NonNull final LinearLayout presenceContainer, @NonNull final TextView labelText,
      @NonNull final TextView activityCountText, @NonNull final TextView friendsCountText,
      @NonNull final TextView presenceCountText) {
    this.rootView = rootView;
    this.friendsContainer = friendsContainer;
    this.presenceContainer = presenceContainer;
    this.labelText = labelText;
    this.activityCountText = activityCountText;
    this.friendsCountText = friendsCountText;
    this.presenceCountText = presenceCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenceSummaryBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-view check.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerActivities;
      LinearLayout containerActivities = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerActivities == null) {
        break missingId;
      }

      id = R.id.containerFriends;
      ConstraintLayout containerFriends = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFriends == null) {
        break missingId;
      }

      id = R.id.containerPresence;
      LinearLayout containerPresence = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPresence == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewActivityCount;
      TextView activityCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityCountText == null) {
        break missingId;
      }

      id = R.id.textViewFriendsCount;
      TextView friendsCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendsCountText == null) {
        break missingId;
      }

      id = R.id.textViewPresenceCount;
      TextView presenceCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (presenceCountText == null) {
        break missingId;
      }

      // The last required ID, looked up as a plain View with no cast and checked for presence
      // only.
      id = R.id.viewFriendsRequest;
      View viewFriendsRequest = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendsRequest == null) {
        break missingId;
      }

      // textView becomes labelText here. Four TextViews follow one another in the constructor, so
      // a swap in this argument list would compile without error.
      return new PresenceSummaryBinding(rootLayout, containerFriends,
          containerPresence, textView, activityCountText, friendsCountText, presenceCountText);
    }
    // id holds the first ID not found, for instance R.id.viewFriendsRequest when only that last
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
