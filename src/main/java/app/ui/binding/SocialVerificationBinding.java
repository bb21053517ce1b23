/*
 * Binds a NestedScrollView-rooted view tree to final fields: a save Button plus LinearLayout
 * containers, TextInputLayouts and TextViews in five sets distinguished by a name suffix. bind
 * looks up each required child by ID in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming its ID. Otherwise it casts the root and passes the found
 * views to the constructor. bind and the constructor only store references; they read and change
 * nothing inside the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class SocialVerificationBinding implements ViewBinding {
  /**
   * Cast from the View given to bind only after every lookup succeeds, so a missing child is
   * reported before a root of the wrong type.
   */
  public final NestedScrollView rootView;

  public final Button buttonSave;

  public final LinearLayout containerVerificationFacebook;

  public final LinearLayout containerVerificationInstagram;

  public final LinearLayout containerVerificationSnapchat;

  public final LinearLayout containerVerificationTikTok;

  public final LinearLayout containerVerificationWeb;

  /**
   * A separate view from containerVerificationWeb, found by its own ID; bind requires both.
   */
  public final LinearLayout containerWeb;

  /**
   * Each of the five TextInputLayout fields is found by its own ID and cast without a check, so
   * the layout must declare a TextInputLayout at each, not only an EditText.
   */
  public final TextInputLayout textInputLayoutFacebook;

  public final TextInputLayout textInputLayoutInstagram;

  public final TextInputLayout textInputLayoutSnapchat;

  public final TextInputLayout textInputLayoutTikTok;

  public final TextInputLayout textInputLayoutWeb;

  /**
   * The TextViews ending in Valide are looked up last, interleaved in bind with textViewHeader, so
   * one of them is reported missing only after every input layout was found.
   */
  public final TextView textViewFacebookValide;

  public final TextView textViewInstagramValide;

  public final TextView textViewSnapchatValide;

  public final TextView textViewTiktokValide;

  public final TextView textViewWebValide;

  /**
   * Takes eighteen arguments in long runs of the same type, so a direct caller that swaps two
   * LinearLayouts or two TextViews compiles without error and binds the wrong view; bind passes
   * them in field order.
   */
  public SocialVerificationBinding(NestedScrollView rootView, Button buttonSave,
      LinearLayout containerVerificationFacebook, LinearLayout containerVerificationInstagram,
      LinearLayout containerVerificationSnapchat, LinearLayout containerVerificationTikTok,
      LinearLayout containerVerificationWeb, LinearLayout containerWeb,
      TextInputLayout textInputLayoutFacebook, TextInputLayout textInputLayoutInstagram,
      TextInputLayout textInputLayoutSnapchat, TextInputLayout textInputLayoutTikTok,
      TextInputLayout textInputLayoutWeb, TextView textViewFacebookValide,
      TextView textViewInstagramValide, TextView textViewSnapchatValide,
      TextView textViewTiktokValide, TextView textViewWebValide) {
    // Assignments copy references only; no argument is checked for null here, so the non-null
    // guarantee comes from bind alone.
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.containerVerificationFacebook = containerVerificationFacebook;
    this.containerVerificationInstagram = containerVerificationInstagram;
    this.containerVerificationSnapchat = containerVerificationSnapchat;
    this.containerVerificationTikTok = containerVerificationTikTok;
    this.containerVerificationWeb = containerVerificationWeb;
    this.containerWeb = containerWeb;
    this.textInputLayoutFacebook = textInputLayoutFacebook;
    this.textInputLayoutInstagram = textInputLayoutInstagram;
    this.textInputLayoutSnapchat = textInputLayoutSnapchat;
    this.textInputLayoutTikTok = textInputLayoutTikTok;
    this.textInputLayoutWeb = textInputLayoutWeb;
    this.textViewFacebookValide = textViewFacebookValide;
    this.textViewInstagramValide = textViewInstagramValide;
    this.textViewSnapchatValide = textViewSnapchatValide;
    this.textViewTiktokValide = textViewTiktokValide;
    this.textViewWebValide = textViewWebValide;
  }

  public static SocialVerificationBinding bind(View rootView) {
    // Declared outside the labeled block so the throw below can still read the ID of the lookup
    // that failed.
    int id;
    // Every break missingId jumps over the return at the end of the block straight to the throw;
    // the block completes only by returning.
    missingId: {
      // Lookup order: the button, the five verification containers, containerWeb, the editText
      // IDs, the five input layouts, then the TextViews. The first absent ID in this order is the
      // one reported.
      id = R.id.buttonSave;
      Button buttonSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.containerVerificationFacebook;
      LinearLayout containerVerificationFacebook =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerVerificationFacebook == null) {
        break missingId;
      }

      id = R.id.containerVerificationInstagram;
      LinearLayout containerVerificationInstagram =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerVerificationInstagram == null) {
        break missingId;
      }

      id = R.id.containerVerificationSnapchat;
      LinearLayout containerVerificationSnapchat =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerVerificationSnapchat == null) {
        break missingId;
      }

      id = R.id.containerVerificationTikTok;
      LinearLayout containerVerificationTikTok =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerVerificationTikTok == null) {
        break missingId;
      }

      id = R.id.containerVerificationWeb;
      LinearLayout containerVerificationWeb =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerVerificationWeb == null) {
        break missingId;
      }

      id = R.id.containerWeb;
      LinearLayout containerWeb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerWeb == null) {
        break missingId;
      }

      // These lookups cast to TextInputEditText, so the layout must declare that class, or a
      // subclass, at each editText ID; any other class fails with ClassCastException instead of
      // the missing-view message.
      id = R.id.editTextFacebook;
      TextInputEditText editTextFacebook =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextFacebook == null) {
        break missingId;
      }

      id = R.id.editTextInstagram;
      TextInputEditText editTextInstagram =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextInstagram == null) {
        break missingId;
      }

      id = R.id.editTextSnapchat;
      TextInputEditText editTextSnapchat =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextSnapchat == null) {
        break missingId;
      }

      id = R.id.editTextTikTok;
      TextInputEditText editTextTikTok =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextTikTok == null) {
        break missingId;
      }

      id = R.id.editTextWeb;
      TextInputEditText editTextWeb = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextWeb == null) {
        break missingId;
      }

      // The layouts are found independently of the edit texts above, so nothing here checks that
      // each edit text sits inside its matching layout.
      id = R.id.textInputLayoutFacebook;
      TextInputLayout textInputLayoutFacebook =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFacebook == null) {
        break missingId;
      }

      id = R.id.textInputLayoutInstagram;
      TextInputLayout textInputLayoutInstagram =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutInstagram == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSnapchat;
      TextInputLayout textInputLayoutSnapchat =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSnapchat == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTikTok;
      TextInputLayout textInputLayoutTikTok =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTikTok == null) {
        break missingId;
      }

      id = R.id.textInputLayoutWeb;
      TextInputLayout textInputLayoutWeb =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutWeb == null) {
        break missingId;
      }

      id = R.id.textViewFacebookValide;
      TextView textViewFacebookValide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFacebookValide == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewInstagramValide;
      TextView textViewInstagramValide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInstagramValide == null) {
        break missingId;
      }

      id = R.id.textViewSnapchatValide;
      TextView textViewSnapchatValide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSnapchatValide == null) {
        break missingId;
      }

      id = R.id.textViewTiktokValide;
      TextView textViewTiktokValide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTiktokValide == null) {
        break missingId;
      }

      id = R.id.textViewWebValide;
      TextView textViewWebValide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWebValide == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, so a root of another type surfaces as
      // ClassCastException, and only when no child is missing.
      return new SocialVerificationBinding((NestedScrollView) rootView, buttonSave,
          containerVerificationFacebook, containerVerificationInstagram,
          containerVerificationSnapchat, containerVerificationTikTok, containerVerificationWeb,
          containerWeb, textInputLayoutFacebook, textInputLayoutInstagram, textInputLayoutSnapchat,
          textInputLayoutTikTok, textInputLayoutWeb, textViewFacebookValide,
          textViewInstagramValide, textViewSnapchatValide, textViewTiktokValide, textViewWebValide);
    }
    // Example: with every view present except textViewSnapchatValide, the checks pass through
    // textViewInstagramValide, id becomes R.id.textViewSnapchatValide, the break fires, and the
    // message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is reported per call even when several are absent, because the first null ends
    // the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
