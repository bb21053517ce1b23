/*
 * Gives a participant status row typed references to five views beneath a LinearLayout root. bind
 * checks each ID in turn and throws on the first absent one, naming it; otherwise it builds the
 * holder, and getRoot returns the root it received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ParticipantStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewHost;

  @NonNull
  public final TextView textViewLeaver;

  @NonNull
  public final TextView textViewParticipant;

  /**
   * Typed as Button despite its text-view name, so Button behaviour applies to it.
   */
  @NonNull
  public final Button textViewParticipantInfo;

  @NonNull
  public final TextView textViewParticipantSub;

  public ParticipantStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewHost, @NonNull TextView textViewLeaver,
      @NonNull TextView textViewParticipant, @NonNull Button textViewParticipantInfo,
      @NonNull TextView textViewParticipantSub) {
    this.rootView = rootView;
    this.textViewHost = textViewHost;
    this.textViewLeaver = textViewLeaver;
    this.textViewParticipant = textViewParticipant;
    this.textViewParticipantInfo = textViewParticipantInfo;
    this.textViewParticipantSub = textViewParticipantSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Finds the five children in the order written. The root is cast to LinearLayout only after all
   * five are found, so a wrong root type surfaces as a ClassCastException only when every child
   * exists.
   */
  @NonNull
  public static ParticipantStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewHost;
      TextView textViewHost = ViewBindings.findChildViewById(rootView, id);
      if (textViewHost == null) {
        break missingId;
      }

      id = R.id.textViewLeaver;
      TextView textViewLeaver = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeaver == null) {
        break missingId;
      }

      id = R.id.textViewParticipant;
      TextView textViewParticipant = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipant == null) {
        break missingId;
      }

      // The resource ID uses an underscore, textViewParticipant_info, while the field is camel
      // case, so a layout rename changes this reference rather than the field.
      id = R.id.textViewParticipant_info;
      Button textViewParticipantInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipantInfo == null) {
        break missingId;
      }

      id = R.id.textViewParticipantSub;
      TextView textViewParticipantSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipantSub == null) {
        break missingId;
      }

      return new ParticipantStatusBinding((LinearLayout) rootView, textViewHost, textViewLeaver,
          textViewParticipant, textViewParticipantInfo, textViewParticipantSub);
    }
    // Reached only after a break, with id holding the first ID that could not be found, whose
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
