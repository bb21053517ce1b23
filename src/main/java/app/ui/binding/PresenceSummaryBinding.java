package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import app.util.d_2;
import y6.a_2;

public final class PresenceSummaryBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout friendsContainer;

  @NonNull
  public final LinearLayout presenceContainer;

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
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerActivities;
      LinearLayout containerActivities = (LinearLayout) d_2.F(id, rootView);
      if (containerActivities == null) {
        break missingId;
      }

      id = R.id.containerFriends;
      ConstraintLayout containerFriends = (ConstraintLayout) d_2.F(id, rootView);
      if (containerFriends == null) {
        break missingId;
      }

      id = R.id.containerPresence;
      LinearLayout containerPresence = (LinearLayout) d_2.F(id, rootView);
      if (containerPresence == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView = (TextView) d_2.F(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewActivityCount;
      TextView activityCountText = (TextView) d_2.F(id, rootView);
      if (activityCountText == null) {
        break missingId;
      }

      id = R.id.textViewFriendsCount;
      TextView friendsCountText = (TextView) d_2.F(id, rootView);
      if (friendsCountText == null) {
        break missingId;
      }

      id = R.id.textViewPresenceCount;
      TextView presenceCountText = (TextView) d_2.F(id, rootView);
      if (presenceCountText == null) {
        break missingId;
      }

      id = R.id.viewFriendsRequest;
      View viewFriendsRequest = d_2.F(id, rootView);
      if (viewFriendsRequest == null) {
        break missingId;
      }

      return new PresenceSummaryBinding(rootLayout, containerFriends,
          containerPresence, textView, activityCountText, friendsCountText, presenceCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
