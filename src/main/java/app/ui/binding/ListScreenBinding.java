/*
 * Binds a list screen built around a swipe-to-refresh Epoxy recycler, together with a toolbar,
 * back button, settings icon, title and progress bar. inflate inflates the notification-center
 * layout and passes its root to bind. bind resolves each child by id in a fixed order, throws a
 * NullPointerException naming the first one absent, and otherwise builds the binding. The
 * constructor fills two extra fields as second names for existing views: titleText is the same
 * object as textViewTitle, and refreshLayout is the same object as swippeRefresh, so a change made
 * through either name shows in both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageViewBackButton;

  @NonNull
  public final ImageView imageViewSetting;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swippeRefresh;

  @NonNull
  public final TextView textViewTitle;

  /** The same views under the names the notification screens use. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageViewBackButton, @NonNull ImageView imageViewSetting,
      @NonNull LinearProgressIndicator progressBar, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swippeRefresh, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBackButton = imageViewBackButton;
    this.imageViewSetting = imageViewSetting;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swippeRefresh = swippeRefresh;
    this.textViewTitle = textViewTitle;
    // These two assignments alias views the binding already holds instead of storing separate
    // ones; bind performs no lookup of its own for them.
    this.titleText = textViewTitle;
    this.refreshLayout = swippeRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root rather than parent, which
    // is the view bind needs. parent must be non-null when attachToParent is true, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout; the cast runs only after all seven lookups succeed, so a
   * root of the wrong type surfaces as ClassCastException, not as a missing-view error.
   */
  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageViewBackButton;
      ImageView imageViewBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackButton == null) {
        break missingId;
      }

      id = R.id.imageViewSetting;
      ImageView imageViewSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetting == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView =
          (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swippeRefresh;
      SwipeRefreshLayout swippeRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swippeRefresh == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The toolbar is required to exist but is not stored; the binding exposes only the views
      // passed to the constructor below.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ListScreenBinding((CoordinatorLayout) rootView, imageViewBackButton,
          imageViewSetting, progressBar, recyclerView, swippeRefresh, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
