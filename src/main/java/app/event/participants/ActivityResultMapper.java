/*
 * One RxJava Function whose conversion is fixed by the kind given at construction. Kinds 0, 1 and
 * 4 read from an Intent, kind 2 takes a Uri's last path segment, kinds 3 and 5 work on a List, and
 * kind 6 works on a kotlin Pair. Any other kind returns the list's size. The input must be of the
 * type its kind casts to, or apply throws ClassCastException.
 */
package app.event.participants;

import android.content.Intent;
import android.net.Uri;

import com.sytazo.app.ui.event.CreateEventViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;
import com.sytazo.app.ui.room.RoomsViewModel;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ActivityResultMapper implements Function<Object, Object> {
    /**
     * Set once per instance; it picks the branch that apply takes for every item.
     */
    public final int kind;

    public ActivityResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                return CreateEventViewModel.getEventExtra((Intent) input);
            case 1:
                return CreateEventViewModel.getDuplicateExtra((Intent) input);
            case 2:
                return ((Uri) input).getLastPathSegment();
            case 3:
                return MessengerViewModel.filterActiveRooms((List) input);
            case 4:
                return MessengerViewModel.parsePunoFromIntent((Intent) input);
            case 5:
                return MessengerViewModel.firstRoom((List) input);
            case 6:
                return RoomsViewModel.filterRoomsByTerm((Pair) input);
            default:
                // Every kind outside 0 to 6 lands here, so the input must be a List and the result
                // is its size boxed as an Integer.
                return ((List) input).size();
        }
    }
}
