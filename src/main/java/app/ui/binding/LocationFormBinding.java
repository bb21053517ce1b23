/*
 * Binds a form whose views include two autocomplete fields, a map image, a radius slider with its
 * value text, several labels and a continue button. bind checks each listed id under the root in a
 * fixed order. The first id that is missing ends the search and is reported by resource name in a
 * NullPointerException. Once every id is found, the views the fields hold, with the root cast to
 * ConstraintLayout, go to the constructor, which stores them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class LocationFormBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AutoCompleteTextView autocompleteContact;

  public final AutoCompleteTextView autocompletePrivacy;

  /**
   * The TextInputLayout found under the autoInputContact id, held apart from the
   * AutoCompleteTextView found under autocompleteContact.
   */
  public final TextInputLayout contactInputLayout;

  public final TextView contactSubText;

  public final Button continueButton;

  public final ImageView imageViewMap;

  public final TextView privacySubText;

  public final TextView radiusSubText;

  /**
   * Found under the slider_1 id.
   */
  public final Slider radiusSlider;

  public final LinearLayout sliderContainer;

  public final TextView radiusTitleText;

  /**
   * Found under textViewBottomHint, although bind holds it in a local named textView21.
   */
  public final TextView bottomHintText;

  /**
   * Found under the value_1 id.
   */
  public final TextView valueText;

  /**
   * Parameters come in a different order from the field declarations, and bind passes its
   * arguments by position. Several of them are TextViews, so swapping two of the same type still
   * compiles but binds the wrong view.
   */
  public LocationFormBinding(ConstraintLayout rootView, TextInputLayout contactInputLayout,
      AutoCompleteTextView autocompleteContact,
      AutoCompleteTextView autocompletePrivacy, Button continueButton,
      ImageView imageViewMap, Slider radiusSlider, LinearLayout sliderContainer, TextView bottomHintText,
      TextView contactSubText, TextView privacySubText, TextView radiusSubText,
      TextView radiusTitleText, TextView valueText) {
    this.rootView = rootView;
    this.contactInputLayout = contactInputLayout;
    this.autocompleteContact = autocompleteContact;
    this.autocompletePrivacy = autocompletePrivacy;
    this.continueButton = continueButton;
    this.imageViewMap = imageViewMap;
    this.radiusSlider = radiusSlider;
    this.sliderContainer = sliderContainer;
    this.bottomHintText = bottomHintText;
    this.contactSubText = contactSubText;
    this.privacySubText = privacySubText;
    this.radiusSubText = radiusSubText;
    this.radiusTitleText = radiusTitleText;
    this.valueText = valueText;
  }

  /**
   * Each step sets id before its lookup, so when a lookup returns null the break leaves id on that
   * view. With autoInputContact present and autoInputPrivacy absent, the exception reads Missing
   * required view with ID: followed by a name ending in :id/autoInputPrivacy, and none of the
   * later ids is searched.
   */
  public static LocationFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.autoInputContact;
      TextInputLayout autoInputContact = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoInputContact == null) {
        break missingId;
      }
      id = R.id.autoInputPrivacy;
      TextInputLayout autoInputPrivacy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoInputPrivacy == null) {
        break missingId;
      }
      id = R.id.autocompleteContact;
      AutoCompleteTextView autocompleteContact = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autocompleteContact == null) {
        break missingId;
      }
      id = R.id.autocompletePrivacy;
      AutoCompleteTextView autocompletePrivacy = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autocompletePrivacy == null) {
        break missingId;
      }
      id = R.id.buttonContinue;
      Button buttonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.imageViewMap;
      ImageView imageViewMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewMap == null) {
        break missingId;
      }
      id = R.id.slider_1;
      // findChildViewById returns a plain View, so each cast throws ClassCastException if the view
      // under an id has another type, for example if slider_1 were not a Material Slider.
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      id = R.id.sliderContainer;
      LinearLayout sliderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }
      id = R.id.textView16;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }
      id = R.id.textViewBottomHint;
      TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }
      id = R.id.textViewContactSub;
      TextView textViewContactSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewContactSub == null) {
        break missingId;
      }
      id = R.id.textViewPrivacySub;
      TextView textViewPrivacySub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacySub == null) {
        break missingId;
      }
      id = R.id.textViewRadiusSub;
      TextView textViewRadiusSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRadiusSub == null) {
        break missingId;
      }
      id = R.id.textViewRadiusTitle;
      TextView textViewRadiusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRadiusTitle == null) {
        break missingId;
      }
      id = R.id.textViewSubText;
      TextView textViewSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubText == null) {
        break missingId;
      }
      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }
      id = R.id.value_1;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      id = R.id.view12;
      // Looked up as a plain View with no cast, so any view type under view12 passes.
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }
      id = R.id.viewContact;
      View viewContact = ViewBindings.findChildViewById(rootView, id);
      if (viewContact == null) {
        break missingId;
      }
      // The root cast requires the layout's top view to be a ConstraintLayout. The arguments
      // follow the constructor's parameter order, not the order of the lookups above.
      return new LocationFormBinding((ConstraintLayout) rootView, autoInputContact,
          autocompleteContact, autocompletePrivacy, buttonContinue, imageViewMap, slider, sliderContainer,
          textView21, textViewContactSub, textViewPrivacySub, textViewRadiusSub, textViewRadiusTitle, value);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
