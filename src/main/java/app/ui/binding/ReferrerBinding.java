/*
 * Binds a referral screen rooted in a LinearLayout: a redeem button, a referrer container, an
 * avatar, a code input layout, a loading indicator, a display name and an included profile
 * section. bind checks eleven child ids in order. Once it finds the view with id include, it binds
 * that view with LikeAnimationBinding and keeps the nested binding as includedProfile. Any absent
 * id ends the chain in a NullPointerException naming it. The constructor receives six children
 * plus the nested binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ReferrerBinding implements ViewBinding {
  @NonNull
  public final Button buttonRedeem;

  @NonNull
  public final ConstraintLayout containerReferrer;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final LikeAnimationBinding includedProfile;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayoutCode;

  @NonNull
  public final TextView textViewDisplayName;

  /**
   * Stores each argument as given. bind is the only path here that verifies the views came from
   * one layout.
   */
  public ReferrerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRedeem,
      @NonNull ConstraintLayout containerReferrer, @NonNull ImageView imageViewAvatar,
      @NonNull LikeAnimationBinding includedProfile, @NonNull AVLoadingIndicatorView loader,
      @NonNull TextInputLayout textInputLayoutCode, @NonNull TextView textViewDisplayName) {
    this.rootView = rootView;
    this.buttonRedeem = buttonRedeem;
    this.containerReferrer = containerReferrer;
    this.imageViewAvatar = imageViewAvatar;
    this.includedProfile = includedProfile;
    this.loader = loader;
    this.textInputLayoutCode = textInputLayoutCode;
    this.textViewDisplayName = textViewDisplayName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferrerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonRedeem;
      Button buttonRedeem = ViewBindings.findChildViewById(rootView, R.id.buttonRedeem);
      if (buttonRedeem != null) {
        id = R.id.containerReferrer;
        ConstraintLayout containerReferrer = ViewBindings.findChildViewById(rootView, R.id.containerReferrer);
        if (containerReferrer != null) {
          id = R.id.editTextCode;
          TextInputEditText editTextCode = ViewBindings.findChildViewById(rootView, R.id.editTextCode);
          if (editTextCode != null) {
            id = R.id.imageViewAvatar;
            ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, R.id.imageViewAvatar);
            if (imageViewAvatar != null) {
              id = R.id.include;
              View include = ViewBindings.findChildViewById(rootView, R.id.include);
              if (include != null) {
                // The include is bound before ll is looked up, so an exception from
                // LikeAnimationBinding.bind surfaces ahead of any later missing id. id still holds
                // R.id.include, but that exception path does not use it.
                LikeAnimationBinding includedProfile = LikeAnimationBinding.bind(include);
                // ll, textView24 and textViewReportSub are checked for presence only.
                id = R.id.ll;
                LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
                if (ll != null) {
                  id = R.id.loader;
                  AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, R.id.loader);
                  if (loader != null) {
                    id = R.id.textInputLayoutCode;
                    TextInputLayout textInputLayoutCode = ViewBindings.findChildViewById(rootView, R.id.textInputLayoutCode);
                    if (textInputLayoutCode != null) {
                      id = R.id.textView24;
                      TextView textView24 = ViewBindings.findChildViewById(rootView, R.id.textView24);
                      if (textView24 != null) {
                        id = R.id.textViewDisplayName;
                        TextView textViewDisplayName = ViewBindings.findChildViewById(rootView, R.id.textViewDisplayName);
                        if (textViewDisplayName != null) {
                          id = R.id.textViewReportSub;
                          TextView textViewReportSub = ViewBindings.findChildViewById(rootView, R.id.textViewReportSub);
                          if (textViewReportSub != null) {
                            // Casts the root to LinearLayout, throwing ClassCastException for any
                            // other root type. The nested binding is passed between the avatar and
                            // the loader, matching the constructor.
                            return new ReferrerBinding((LinearLayout) rootView, buttonRedeem,
                                containerReferrer, imageViewAvatar, includedProfile, loader,
                                textInputLayoutCode, textViewDisplayName);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached from any failed check. For example, if textView24 is missing, every view up to
      // textInputLayoutCode was found and the message names textView24.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
