/*
 * A LiveData Observer bound to an EventListActivity. For kind 0 it takes an Event and shows the
 * add-friends screen with the "agenda_interested" source; for any other kind it opens event
 * creation, whatever the emitted Boolean holds.
 */
package app.event.participants;

import androidx.lifecycle.Observer;

import com.sytazo.app.models.Event;
import com.sytazo.app.ui.event.EventListActivity;

public final class EventListObserver implements Observer {
    public final EventListActivity activity;
    public final int kind;

    public EventListObserver(EventListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                Event event = (Event) value;
                int mode = EventListActivity.DEFAULT_MODE;
                activity.showAddFriends("agenda_interested", event);
                return;
            }
            default: {
                Boolean s = (Boolean) value;
                int mode = EventListActivity.DEFAULT_MODE;
                // Runs on every emission of this kind, so each change opens the create screen
                // again.
                activity.openCreateEvent();
            }
        }
    }
}
