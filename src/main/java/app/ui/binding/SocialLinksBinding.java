/*
 * Binds a FlexboxLayout root that holds five buttons and five icons into typed fields. bind checks
 * the five button ids and then the five icon ids in that order, throwing with the first missing
 * id, and only then casts the root. The same root object is stored twice, as rootView and as
 * linksRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class SocialLinksBinding implements ViewBinding {
  @NonNull
  public final FlexboxLayout rootView;

  @NonNull
  public final LinearLayout buttonFacebook;

  @NonNull
  public final LinearLayout buttonInstagram;

  @NonNull
  public final LinearLayout buttonSnapchat;

  @NonNull
  public final LinearLayout buttonTiktok;

  @NonNull
  public final LinearLayout buttonWeb;

  @NonNull
  public final ImageView iconFacebook;

  @NonNull
  public final ImageView iconInstagram;

  @NonNull
  public final ImageView iconSnapchat;

  @NonNull
  public final ImageView iconTiktok;

  @NonNull
  public final ImageView iconWeb;

  /**
   * Refers to the same FlexboxLayout as rootView, because bind passes one object for both
   * parameters.
   */
  @NonNull
  public final FlexboxLayout linksRoot;

  /**
   * Stores the views without checks. Only bind guarantees that they are children of the root.
   */
  public SocialLinksBinding(@NonNull FlexboxLayout rootView,
      @NonNull LinearLayout buttonFacebook, @NonNull LinearLayout buttonInstagram,
      @NonNull LinearLayout buttonSnapchat, @NonNull LinearLayout buttonTiktok,
      @NonNull LinearLayout buttonWeb, @NonNull ImageView iconFacebook,
      @NonNull ImageView iconInstagram, @NonNull ImageView iconSnapchat,
      @NonNull ImageView iconTiktok, @NonNull ImageView iconWeb,
      @NonNull FlexboxLayout linksRoot) {
    this.rootView = rootView;
    this.buttonFacebook = buttonFacebook;
    this.buttonInstagram = buttonInstagram;
    this.buttonSnapchat = buttonSnapchat;
    this.buttonTiktok = buttonTiktok;
    this.buttonWeb = buttonWeb;
    this.iconFacebook = iconFacebook;
    this.iconInstagram = iconInstagram;
    this.iconSnapchat = iconSnapchat;
    this.iconTiktok = iconTiktok;
    this.iconWeb = iconWeb;
    this.linksRoot = linksRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLinksBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.buttonFacebook;
      LinearLayout buttonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebook == null) {
        break missingId;
      }

      id = R.id.buttonInstagram;
      LinearLayout buttonInstagram = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstagram == null) {
        break missingId;
      }

      id = R.id.buttonSnapchat;
      LinearLayout buttonSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (buttonSnapchat == null) {
        break missingId;
      }

      id = R.id.buttonTiktok;
      LinearLayout buttonTiktok = ViewBindings.findChildViewById(rootView, id);
      if (buttonTiktok == null) {
        break missingId;
      }

      id = R.id.buttonWeb;
      LinearLayout buttonWeb = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeb == null) {
        break missingId;
      }

      // Icons are looked up after all the buttons, so a layout missing both a button and an icon
      // reports the button.
      id = R.id.iconFacebook;
      ImageView iconFacebook = ViewBindings.findChildViewById(rootView, id);
      if (iconFacebook == null) {
        break missingId;
      }

      id = R.id.iconInstagram;
      ImageView iconInstagram = ViewBindings.findChildViewById(rootView, id);
      if (iconInstagram == null) {
        break missingId;
      }

      id = R.id.iconSnapchat;
      ImageView iconSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (iconSnapchat == null) {
        break missingId;
      }

      id = R.id.iconTiktok;
      ImageView iconTiktok = ViewBindings.findChildViewById(rootView, id);
      if (iconTiktok == null) {
        break missingId;
      }

      id = R.id.iconWeb;
      ImageView iconWeb = ViewBindings.findChildViewById(rootView, id);
      if (iconWeb == null) {
        break missingId;
      }

      // The cast happens after all ten lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      FlexboxLayout linksRoot = (FlexboxLayout) rootView;

      // linksRoot fills both the first and the last parameter.
      return new SocialLinksBinding(linksRoot, buttonFacebook, buttonInstagram,
          buttonSnapchat, buttonTiktok, buttonWeb, iconFacebook, iconInstagram, iconSnapchat,
          iconTiktok, iconWeb, linksRoot);
    }
    // For example, a missing iconWeb gives a message ending in id/iconWeb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
