/*
 * Gives a search list screen typed references to its views under a ConstraintLayout root. bind
 * looks up seven IDs and throws with the name of the first absent one, keeping six of them. The
 * constructor also exposes two of the views under second names, so callers can use either.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and set once, so an instance stays tied to the views of the root it was
 * bound to.
 */
public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  /** constraintLayout13, under the name its callers use. */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCloseSearch;

  /**
   * An EpoxyRecyclerView rather than a plain RecyclerView, so callers can use Epoxy's
   * model-building methods on it.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /** recyclerView, under the name its callers use. */
  @NonNull
  public final EpoxyRecyclerView resultsList;

  /**
   * The order of assignment matters for the two alias fields. Each reads a field that was just
   * assigned, so it must stay after that field's line or the field would not yet be set.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue,
      @NonNull ConstraintLayout constraintLayout13, @NonNull EditText editTextSearch,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewCloseSearch,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.constraintLayout13 = constraintLayout13;
    this.contentContainer = this.constraintLayout13;
    this.editTextSearch = editTextSearch;
    this.imageViewClose = imageViewClose;
    this.imageViewCloseSearch = imageViewCloseSearch;
    this.recyclerView = recyclerView;
    this.resultsList = this.recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each ID beneath rootView in the order written. The root is cast to ConstraintLayout
   * only after all of them are found.
   */
  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewCloseSearch;
      ImageView imageViewCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // textViewHeader is required for bind to succeed but is never passed on, so the binding
      // holds no reference to it.
      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      return new SearchListBinding((ConstraintLayout) rootView, buttonContinue, constraintLayout13,
          editTextSearch, imageViewClose, imageViewCloseSearch, recyclerView);
    }
    // Reached only after a break; id still holds the failed lookup, and its resource name is
    // placed in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
