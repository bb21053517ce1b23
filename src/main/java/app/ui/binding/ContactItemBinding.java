/*
 * Binds the views of a contact list row, either from an existing root through bind or by first
 * inflating the row layout through inflate, which then delegates to bind. bind resolves the row's
 * children by id in a fixed order and throws a NullPointerException naming the first one absent.
 * The root view serves twice, as rootView and as contactBook, so both fields point at the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contactBook;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewRemove;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewUserName;

  public ContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactBook, @NonNull ImageView imageViewAvatar,
      @NonNull ImageView imageViewRemove, @NonNull TextView textViewDate,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.contactBook = contactBook;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewRemove = imageViewRemove;
    this.textViewDate = textViewDate;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // contactBook is the root itself rather than a child it looks up, so this cast throws
      // ClassCastException before any lookup runs if the root is not a ConstraintLayout.
      ConstraintLayout contactBook = (ConstraintLayout) rootView;

      id = R.id.imageView_avatar;
      ImageView imageViewAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewRemove;
      ImageView imageViewRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemove == null) {
        break missingId;
      }

      // itemContainer and view4 must be present for bind to succeed, but neither is stored in the
      // binding.
      id = R.id.itemContainer;
      FrameLayout itemContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.textView_Date;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_userName;
      TextView textViewUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Passing rootView twice is what makes contactBook and rootView the same object.
      return new ContactItemBinding((ConstraintLayout) rootView, contactBook, imageViewAvatar,
          imageViewRemove, textViewDate, textViewUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates viewholder_room_no_message.xml into parent (attached only when attachToParent) and binds it. */
  public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated row itself; with true, LayoutInflater
    // would return the parent instead, and bind would then search the wrong view. Attaching is
    // done separately through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.viewholder_room_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
