package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type Save list binding.
 */
public final class SaveListBinding implements ViewBinding {

  /**
   * The Root.
   */
  public final LinearLayout root;

  /**
   * The Button save.
   */
  public final Button buttonSave;

  /**
   * The Recycler view.
   */
  public final RecyclerView recyclerView;

  /**
   * Instantiates a new Save list binding.
   *
   * @param root         the root
   * @param buttonSave   the button save
   * @param recyclerView the recycler view
   */
  public SaveListBinding(final LinearLayout root, final Button buttonSave,
      final RecyclerView recyclerView) {
    this.root = root;
    this.buttonSave = buttonSave;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * textView19 and textView32 are required as well as buttonSave and recyclerView, though only the
   * last two are stored.
   */
  public static SaveListBinding bind(View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      id = R.id.buttonSave;
      Button buttonSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The root cast comes after buttonSave is found, so a missing button is reported before any
      // wrong root type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      return new SaveListBinding(root, buttonSave, recyclerView);
    }
    // Uses the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
