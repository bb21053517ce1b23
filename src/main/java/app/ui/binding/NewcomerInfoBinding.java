/*
 * Builds a typed holder for the newcomers' sheet, either from a view already inflated (bind) or by
 * inflating the layout itself (inflate), which then binds it. bind checks title, info and OK in
 * that order and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytazo.app.R;

/**
 * Binds the newcomers' info sheet of the map (newcomer_info): a title, the text and an OK button.
 */
public final class NewcomerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewOk;

  public NewcomerInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTitle,
      @NonNull TextView textViewInfo, @NonNull TextView textViewOk) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.textViewInfo = textViewInfo;
    this.textViewOk = textViewOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewcomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the XML; the caller supplies them when
    // it adds the view somewhere.
    return bind(inflater.inflate(R.layout.newcomer_info, null, false));
  }

  @NonNull
  public static NewcomerInfoBinding bind(@NonNull View rootView) {
    int id;
    // The one id variable still holds the failed lookup after each break.
    missingId: {
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      // Casts the root to LinearLayout unchecked; a different root type throws ClassCastException
      // here rather than the missing-view exception.
      return new NewcomerInfoBinding((LinearLayout) rootView, textViewTitle, textViewInfo, textViewOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
