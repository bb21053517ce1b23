package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type Loader binding.
 */
public final class LoaderBinding implements ViewBinding {

  /**
   * The Root.
   */
  public final ConstraintLayout root;

  /**
   * The Loader.
   */
  public final AVLoadingIndicatorView loader;

  /**
   * The Text view.
   */
  public final TextView textView;

  /**
   * Instantiates a new Loader binding.
   *
   * @param root    the root
   * @param loader  the loader
   * @param textView the text view
   */
  public LoaderBinding(final ConstraintLayout root,
      final AVLoadingIndicatorView loader, final TextView textView) {
    this.root = root;
    this.loader = loader;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Requires both loader and textView. The root cast happens only after both are found.
   */
  public static LoaderBinding bind(View view) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      id = R.id.loader;
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      return new LoaderBinding((ConstraintLayout) view, loader, textView);
    }
    // A missing child is turned into a NullPointerException that names its resource id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates viewholder_loader.xml into parent (attached only when attachToParent) and binds it. */
  public static LoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
