package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type List screen binding 2.
 */
public final class ListScreenBinding2 implements ViewBinding {

  /**
   * The Root.
   */
  public final CoordinatorLayout root;

  /**
   * The Image view back button.
   */
  public final ImageView imageViewBackButton;

  /**
   * The Image view info.
   */
  public final ImageView imageViewInfo;

  /**
   * The Progress bar.
   */
  public final LinearProgressIndicator progressBar;

  /** The same progress bar under the name the wallet screen uses. */
  public final LinearProgressIndicator loader;

  /**
   * The Recycler view.
   */
  public final EpoxyRecyclerView recyclerView;

  /**
   * The Text view title.
   */
  public final TextView textViewTitle;

  /**
   * Instantiates a new List screen binding 2.
   *
   * @param root              the root
   * @param imageViewBackButton the image view back button
   * @param imageViewInfo     the image view info
   * @param progressBar       the progress bar
   * @param recyclerView      the recycler view
   * @param textViewTitle     the text view title
   */
  public ListScreenBinding2(final CoordinatorLayout root,
      final ImageView imageViewBackButton, final ImageView imageViewInfo,
      final LinearProgressIndicator progressBar,
      final EpoxyRecyclerView recyclerView, final TextView textViewTitle) {
    this.root = root;
    this.imageViewBackButton = imageViewBackButton;
    this.imageViewInfo = imageViewInfo;
    this.progressBar = progressBar;
    this.loader = progressBar;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The back button, info icon, progress bar, list and title are kept. The toolbar must be present
   * but is not stored.
   */
  public static ListScreenBinding2 bind(View view) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      id = R.id.imageViewBackButton;
      ImageView imageViewBackButton = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewBackButton == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The toolbar is checked last. A missing toolbar still fails the whole bind after every
      // other child was found.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only at the end, so a non-CoordinatorLayout root fails only in an
      // otherwise complete layout.
      return new ListScreenBinding2((CoordinatorLayout) view, imageViewBackButton, imageViewInfo,
          progressBar, recyclerView, textViewTitle);
    }
    // Names the missing child through the view's resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
