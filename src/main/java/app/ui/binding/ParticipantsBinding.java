/*
 * Binds a participants panel rooted in a ConstraintLayout: a send-to-all image, a participant
 * container, a more image, a RecyclerView and two count texts. bind runs through eight child ids,
 * each lookup nested inside the previous success, and builds the binding only when all are
 * present. The constructor receives six of them. On the first null result, the current id is
 * turned into its resource name and thrown in a NullPointerException, so later lookups never run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class ParticipantsBinding implements ViewBinding {
  @NonNull
  public final ImageView buttonSendMessageToAll;

  /**
   * This is the LinearLayout with the id containerParticipant. It is distinct from the
   * ConstraintLayout with id containerParticipants, which bind also requires.
   */
  @NonNull
  public final LinearLayout containerParticipant;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewInterestedCount;

  @NonNull
  public final TextView textViewParticipantCount;

  /**
   * Takes the root first, then the six children in the same order as the fields. Each is stored as
   * given, without checks.
   */
  public ParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonSendMessageToAll, @NonNull LinearLayout containerParticipant,
      @NonNull ImageView imageViewMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewInterestedCount, @NonNull TextView textViewParticipantCount) {
    this.rootView = rootView;
    this.buttonSendMessageToAll = buttonSendMessageToAll;
    this.containerParticipant = containerParticipant;
    this.imageViewMore = imageViewMore;
    this.recyclerView = recyclerView;
    this.textViewInterestedCount = textViewInterestedCount;
    this.textViewParticipantCount = textViewParticipantCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonSendMessageToAll;
      ImageView buttonSendMessageToAll = ViewBindings.findChildViewById(rootView, R.id.buttonSendMessageToAll);
      if (buttonSendMessageToAll != null) {
        id = R.id.containerParticipant;
        LinearLayout containerParticipant = ViewBindings.findChildViewById(rootView, R.id.containerParticipant);
        if (containerParticipant != null) {
          // containerParticipants and imageView30 must be present, but they are dropped after the
          // check.
          id = R.id.containerParticipants;
          ConstraintLayout containerParticipants = ViewBindings.findChildViewById(rootView, R.id.containerParticipants);
          if (containerParticipants != null) {
            id = R.id.imageView30;
            ImageView imageView30 = ViewBindings.findChildViewById(rootView, R.id.imageView30);
            if (imageView30 != null) {
              id = R.id.imageViewMore;
              ImageView imageViewMore = ViewBindings.findChildViewById(rootView, R.id.imageViewMore);
              if (imageViewMore != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                if (recyclerView != null) {
                  // Reached only after the recycler view is found. If the interested count is
                  // absent, the message names textViewInterestedCount and the participant count is
                  // never looked up.
                  id = R.id.textViewInterestedCount;
                  TextView textViewInterestedCount = ViewBindings.findChildViewById(rootView, R.id.textViewInterestedCount);
                  if (textViewInterestedCount != null) {
                    id = R.id.textViewParticipantCount;
                    TextView textViewParticipantCount = ViewBindings.findChildViewById(rootView, R.id.textViewParticipantCount);
                    if (textViewParticipantCount != null) {
                      // A root that is not a ConstraintLayout fails this cast with
                      // ClassCastException, even though all the children were found.
                      return new ParticipantsBinding((ConstraintLayout) rootView,
                          buttonSendMessageToAll, containerParticipant, imageViewMore,
                          recyclerView, textViewInterestedCount, textViewParticipantCount);
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Every failed nested check ends here, with id left at the first absent view. For example,
      // id is imageView30 when only that view is missing.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
