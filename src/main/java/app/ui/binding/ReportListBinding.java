/*
 * Wraps a CoordinatorLayout-rooted list layout and keeps seven of its children. These are a
 * Material3ButtonWithLoader, its LinearLayout container, a back ImageView, a
 * LinearProgressIndicator, an EpoxyRecyclerView and two text views. bind searches eight children
 * in order, requiring a Toolbar it does not store, and constructs the binding only after every
 * lookup succeeds. Otherwise it throws a NullPointerException with the resource name of the first
 * missing child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytazo.app.R;
import com.sytazo.app.widget.Material3ButtonWithLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Material3ButtonWithLoader buttonSubmit;

  @NonNull
  public final LinearLayout containerSubmit;

  @NonNull
  public final ImageView imageViewBackButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView textViewReport;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the seven children and the root exactly as passed, with no lookups or checks; bind is
   * the path that guarantees they exist.
   */
  public ReportListBinding(@NonNull CoordinatorLayout root,
      @NonNull Material3ButtonWithLoader buttonSubmit, @NonNull LinearLayout containerSubmit,
      @NonNull ImageView imageViewBackButton, @NonNull LinearProgressIndicator progressBar,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull TextView textViewReport,
      @NonNull TextView textViewTitle) {
    this.root = root;
    this.buttonSubmit = buttonSubmit;
    this.containerSubmit = containerSubmit;
    this.imageViewBackButton = imageViewBackButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textViewReport = textViewReport;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ReportListBinding bind(@NonNull View rootView) {
    // id is updated before every search so that a break out of the labeled block leaves the
    // failing key in place for the message.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      // The cast fails with ClassCastException if the view under this id is of another class, even
      // an ordinary button.
      Material3ButtonWithLoader buttonSubmit = (Material3ButtonWithLoader) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.containerSubmit;
      LinearLayout containerSubmit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSubmit == null) {
        break missingId;
      }

      id = R.id.imageViewBackButton;
      ImageView imageViewBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // An EpoxyRecyclerView is required rather than a plain RecyclerView, so a layout using the
      // base class fails the cast here.
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewReport;
      TextView textViewReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewReport == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast targets the androidx.appcompat Toolbar, so a platform android.widget.Toolbar
      // under this id would not pass it.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all eight lookups succeed, so a root of another
      // type throws ClassCastException only for an otherwise complete layout.
      return new ReportListBinding((CoordinatorLayout) rootView, buttonSubmit, containerSubmit,
          imageViewBackButton, progressBar, recyclerView, textViewReport, textViewTitle);
    }
    // For example, a missing toolbar is detected only after the seven stored children have all
    // been found, and id then holds the toolbar key for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
