/*
 * Dispatches one RxJava Function class by kind. Kind 0 turns a StaggeredGridLayoutManager into a
 * pair of last visible positions and item count. Kinds 1 and 2, and any other kind, cast target to
 * CreateEventViewModel, MessengerViewModel or EditProfileViewModel and pass the input to that
 * class's static method.
 */
package app.ui.base;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sytazo.app.models.Event;
import com.sytazo.app.ui.event.CreateEventViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;
import com.sytazo.app.ui.profile.EditProfileViewModel;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.Function;

public final class ResultMapper implements Function {
  public final int kind;
  public final Object target;

  public ResultMapper(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(Object o) {
    switch (kind) {
      case 0: {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) o;

        // Passing null makes the manager allocate one position per span, so a two-span grid yields
        // an array of two.
        int[] aux = layoutManager.findLastVisibleItemPositions(null);
        Integer numItems = layoutManager.getItemCount();
        return new Pair<>(aux, numItems);
      }
      case 1:
        return CreateEventViewModel.processEvent((CreateEventViewModel) target, (Event) o);
      case 2:
        return MessengerViewModel.buildMessageItems((MessengerViewModel) target, (Pair) o);
      default:
        return EditProfileViewModel.processInput((EditProfileViewModel) target, (String) o);
    }
  }
}
