/*
 * Binds a profile editing form rooted in a ConstraintLayout: a continue button, three gender
 * choice texts, a birthday text, a name field, a camera button, an image frame and a circular
 * profile image. bind requires thirteen child ids, looked up one at a time with each check nested
 * in the last, and passes nine of them to the constructor. The first absent id is resolved to its
 * resource name and thrown in a NullPointerException, and no later lookup runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageButton buttonCamera;

  /**
   * The three gender choices are typed as TextView, not Button.
   */
  @NonNull
  public final TextView buttonFemale;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView buttonMale;

  @NonNull
  public final TextView buttonOther;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * editTextBirthday is a TextView, not an EditText, while editTextName is an EditText.
   */
  @NonNull
  public final TextView editTextBirthday;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final CircleImageView imageViewProfile;

  /**
   * Constructor order differs from field order: the four TextViews and the name field come before
   * the camera button, the frame and the profile image. Every argument is stored as given.
   */
  public ProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue,
      @NonNull TextView buttonFemale, @NonNull TextView buttonMale, @NonNull TextView buttonOther,
      @NonNull TextView editTextBirthday, @NonNull EditText editTextName,
      @NonNull ImageButton buttonCamera, @NonNull FrameLayout imageContainer,
      @NonNull CircleImageView imageViewProfile) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.buttonOther = buttonOther;
    this.editTextBirthday = editTextBirthday;
    this.editTextName = editTextName;
    this.buttonCamera = buttonCamera;
    this.imageContainer = imageContainer;
    this.imageViewProfile = imageViewProfile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, R.id.buttonContinue);
      if (buttonContinue != null) {
        id = R.id.buttonFemale;
        TextView buttonFemale = ViewBindings.findChildViewById(rootView, R.id.buttonFemale);
        if (buttonFemale != null) {
          id = R.id.buttonMale;
          TextView buttonMale = ViewBindings.findChildViewById(rootView, R.id.buttonMale);
          if (buttonMale != null) {
            id = R.id.buttonOther;
            TextView buttonOther = ViewBindings.findChildViewById(rootView, R.id.buttonOther);
            if (buttonOther != null) {
              id = R.id.editText_birthday;
              // Ids with underscores, such as editText_birthday and imageView_profile, map to
              // camel-case fields. The lookup must use the resource id as written.
              TextView editTextBirthday = ViewBindings.findChildViewById(rootView, R.id.editText_birthday);
              if (editTextBirthday != null) {
                id = R.id.editText_name;
                EditText editTextName = ViewBindings.findChildViewById(rootView, R.id.editText_name);
                if (editTextName != null) {
                  id = R.id.imageButtonCamera;
                  // Stored in the buttonCamera field, not under its lookup name imageButtonCamera.
                  ImageButton imageButtonCamera = ViewBindings.findChildViewById(rootView, R.id.imageButtonCamera);
                  if (imageButtonCamera != null) {
                    id = R.id.imageContainer;
                    FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, R.id.imageContainer);
                    if (imageContainer != null) {
                      id = R.id.imageView_profile;
                      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, R.id.imageView_profile);
                      if (imageViewProfile != null) {
                        // The FlexboxLayout and the three numbered text views are required but not
                        // stored, so the form fails to bind if any of them is removed from the
                        // layout.
                        id = R.id.linearLayoutCompat;
                        FlexboxLayout linearLayoutCompat = ViewBindings.findChildViewById(rootView, R.id.linearLayoutCompat);
                        if (linearLayoutCompat != null) {
                          id = R.id.textView39;
                          TextView textView39 = ViewBindings.findChildViewById(rootView, R.id.textView39);
                          if (textView39 != null) {
                            id = R.id.textView42;
                            TextView textView42 = ViewBindings.findChildViewById(rootView, R.id.textView42);
                            if (textView42 != null) {
                              id = R.id.textView9;
                              TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
                              if (textView9 != null) {
                                // imageButtonCamera fills the constructor's buttonCamera slot,
                                // after editTextName and before imageContainer.
                                return new ProfileEditBinding((ConstraintLayout) rootView,
                                    buttonContinue, buttonFemale, buttonMale, buttonOther,
                                    editTextBirthday, editTextName, imageButtonCamera, imageContainer,
                                    imageViewProfile);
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
        }
      }
      // Reached on any failed check. Across the thirteen nested levels, the exception names the
      // first missing id in lookup order; for example, it names textView42 when only that view is
      // absent.
      break missingId;
    }
    // Resolving the id to a package:type/entry name makes the message point to the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
