package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type Profile card binding.
 */
public final class ProfileCardBinding implements ViewBinding {

  /**
   * The Root.
   */
  public final ConstraintLayout root;

  /**
   * The Image view interest.
   */
  public final ImageView imageViewInterest;

  /**
   * The Image view profile.
   */
  public final ImageView imageViewProfile;

  /**
   * The Loader.
   */
  public final AVLoadingIndicatorView loader;

  /**
   * The Setting.
   */
  public final ImageView setting;

  /**
   * The Text view body.
   */
  public final TextView textViewBody;

  /**
   * The Text view date.
   */
  public final TextView textViewDate;

  /**
   * The Text view user name.
   */
  public final TextView textViewUserName;

  /**
   * The Text view user type.
   */
  public final TextView textViewUserType;

  /**
   * Instantiates a new Profile card binding.
   *
   * @param root            the root
   * @param imageViewInterest the image view interest
   * @param imageViewProfile the image view profile
   * @param loader          the loader
   * @param setting         the setting
   * @param textViewBody    the text view body
   * @param textViewDate    the text view date
   * @param textViewUserName the text view user name
   * @param textViewUserType the text view user type
   */
  public ProfileCardBinding(final ConstraintLayout root,
      final ImageView imageViewInterest, final ImageView imageViewProfile,
      final AVLoadingIndicatorView loader, final ImageView setting,
      final TextView textViewBody, final TextView textViewDate,
      final TextView textViewUserName, final TextView textViewUserType) {
    this.root = root;
    this.imageViewInterest = imageViewInterest;
    this.imageViewProfile = imageViewProfile;
    this.loader = loader;
    this.setting = setting;
    this.textViewBody = textViewBody;
    this.textViewDate = textViewDate;
    this.textViewUserName = textViewUserName;
    this.textViewUserType = textViewUserType;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The root is cast before any lookup, so a root of the wrong type throws ClassCastException
   * before any missing child is reported.
   */
  public static ProfileCardBinding bind(View view) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      ConstraintLayout root = (ConstraintLayout) view;

      // containerProfile is required but not stored. Removing it from the layout makes every bind
      // fail even though no field uses it.
      id = R.id.containerProfile;
      ConstraintLayout containerProfile = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (containerProfile == null) {
        break missingId;
      }

      id = R.id.imageViewInterest;
      ImageView imageViewInterest = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewInterest == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ImageView imageViewProfile = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = (ImageView) ViewBindings.findChildViewById(view, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textViewUserType;
      TextView textViewUserType = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewUserType == null) {
        break missingId;
      }

      return new ProfileCardBinding(root, imageViewInterest, imageViewProfile,
          loader, setting, textViewBody, textViewDate, textViewUserName, textViewUserType);
    }
    // The name comes from whichever lookup last set id, which is the first child found missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
