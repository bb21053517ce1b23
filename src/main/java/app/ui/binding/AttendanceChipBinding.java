/*
 * Ties an inflated attendance-chip layout to typed view references. bind looks for seven required
 * children in a fixed order. It either builds an instance holding all of them or throws an
 * exception naming the first one it could not find. The instance never changes after construction:
 * every field is public and final, and getRoot returns the same root that bind received, cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sytazo.app.R;

import app.util.ViewUtils;

public final class AttendanceChipBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Chip chipAbsent;

  public final Chip chipExcused;

  public final ChipGroup chipGroupType;

  public final Chip chipPresent;

  public final ImageView imageViewAvatar;

  public final ImageView imageViewPopUp;

  public final TextView textViewUserName;

  public AttendanceChipBinding(ConstraintLayout rootView, Chip chipAbsent,
      Chip chipExcused, ChipGroup chipGroupType, Chip chipPresent,
      ImageView imageViewAvatar, ImageView imageViewPopUp, TextView textViewUserName) {
    this.rootView = rootView;
    this.chipAbsent = chipAbsent;
    this.chipExcused = chipExcused;
    this.chipGroupType = chipGroupType;
    this.chipPresent = chipPresent;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewPopUp = imageViewPopUp;
    this.textViewUserName = textViewUserName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its id in id. When the chain stops at a null result, id therefore
   * names that view, and the labeled block falls through to the throw below.
   */
  public static AttendanceChipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chipAbsent;
      Chip chipAbsent = ViewUtils.findChildViewById(R.id.chipAbsent, rootView);
      if (chipAbsent != null) {
        id = R.id.chipExcused;
        Chip chipExcused = ViewUtils.findChildViewById(R.id.chipExcused, rootView);
        if (chipExcused != null) {
          id = R.id.chipGroupType;
          ChipGroup chipGroupType = ViewUtils.findChildViewById(R.id.chipGroupType, rootView);
          if (chipGroupType != null) {
            id = R.id.chipPresent;
            Chip chipPresent = ViewUtils.findChildViewById(R.id.chipPresent, rootView);
            if (chipPresent != null) {
              // The cast comes after the first four lookups. A root of another type fails with
              // ClassCastException only once chipAbsent through chipPresent were all found; if one
              // of those is missing, the NullPointerException comes first.
              ConstraintLayout root = (ConstraintLayout) rootView;
              id = R.id.imageViewAvatar;
              ImageView imageViewAvatar = ViewUtils.findChildViewById(R.id.imageViewAvatar, rootView);
              if (imageViewAvatar != null) {
                id = R.id.imageViewPopUp;
                ImageView imageViewPopUp = ViewUtils.findChildViewById(R.id.imageViewPopUp, rootView);
                if (imageViewPopUp != null) {
                  id = R.id.textViewUserName;
                  TextView textViewUserName = ViewUtils.findChildViewById(R.id.textViewUserName, rootView);
                  if (textViewUserName != null) {
                    return new AttendanceChipBinding(root, chipAbsent, chipExcused, chipGroupType, chipPresent,
                        imageViewAvatar, imageViewPopUp, textViewUserName);
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when some lookup returned null, because every successful path has already
      // returned.
      break missingId;
    }
    // getResourceName gives the full resource name. For example, if chipAbsent is found but
    // chipExcused is not, the message ends with id/chipExcused.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
