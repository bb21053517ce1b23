/*
 * Holds typed references to the four button rows and the divider of an inflated layout whose root
 * is a LinearLayout. bind walks a fixed list of child ids under the root. At the first null it
 * breaks out of a labelled block and throws a NullPointerException that names the missing id. If
 * every lookup succeeds, it builds the binding from five of the found views plus the cast root.
 * The other views found, such as the header image and several text views, must exist but are not
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ImagePickerSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout buttonCamera;

  @NonNull
  public final LinearLayout buttonCancel;

  @NonNull
  public final LinearLayout buttonGallery;

  @NonNull
  public final LinearLayout buttonUnsplash;

  /**
   * Filled from the view with id R.id.view, not from an id named divider.
   */
  @NonNull
  public final View divider;

  /**
   * Assigns the arguments to fields in the order they arrive; the caller decides which view
   * becomes divider, and no presence check happens here.
   */
  public ImagePickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonCamera, @NonNull LinearLayout buttonCancel,
      @NonNull LinearLayout buttonGallery, @NonNull LinearLayout buttonUnsplash,
      @NonNull View divider) {
    this.root = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonCancel = buttonCancel;
    this.buttonGallery = buttonGallery;
    this.buttonUnsplash = buttonUnsplash;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ImagePickerSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The header image is checked first, so a layout lacking it fails on bottomSheetHeader
      // before any button row is looked up.
      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = ViewBindings.findChildViewById(rootView, R.id.bottomSheetHeader);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.buttonCamera;
      // The rows are LinearLayouts, not Buttons; a view of another class under this id throws
      // ClassCastException at the assignment rather than the missing-view exception.
      LinearLayout buttonCamera = ViewBindings.findChildViewById(rootView, R.id.buttonCamera);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      LinearLayout buttonCancel = ViewBindings.findChildViewById(rootView, R.id.buttonCancel);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonGallery;
      LinearLayout buttonGallery = ViewBindings.findChildViewById(rootView, R.id.buttonGallery);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.buttonUnsplash;
      LinearLayout buttonUnsplash = ViewBindings.findChildViewById(rootView, R.id.buttonUnsplash);
      if (buttonUnsplash == null) {
        break missingId;
      }

      // From here to R.id.view the lookups only confirm presence; imageView1, imageView15,
      // imageView5 and the four text views are not kept once they are found to be non-null.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, R.id.imageView15);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, R.id.textView34);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with this id is accepted; it becomes the divider field.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException,
      // even though all the lookups have already passed.
      return new ImagePickerSheetBinding((LinearLayout) rootView, buttonCamera, buttonCancel,
          buttonGallery, buttonUnsplash, view);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
