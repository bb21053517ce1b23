/*
 * Binds a dialog layout with a ConstraintLayout root and exposes a join button and two text views.
 * inflate builds the layout and hands it to bind, which looks up each required child in turn and
 * throws on the first one absent. One checked image child is required but not kept as a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class InterestedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  public InterestedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button joinButton,
      @NonNull TextView infoText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the returned root is not attached to any
    // view hierarchy.
    return bind(inflater.inflate(R.layout.dialog_interested, null, false));
  }

  @NonNull
  public static InterestedDialogBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup break out with id still set to the ID just tried, and the
    // throw after the block reports that name.
    missingId: {
      id = R.id.buttonJoin;
      Button buttonJoin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
        break missingId;
      }

      // The root is cast only after buttonJoin is found, so a missing button is reported before a
      // wrong root type would be.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.imageView20;
      // Required to be present, though the binding does not keep it.
      ImageView imageView20 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new InterestedDialogBinding(root, buttonJoin, textViewInfo, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
