/*
 * Observes LiveData for the messenger screen, with behavior chosen by the constructor's kind. Kind
 * 0 receives Room updates: it wires the message list once, and then every update sets the
 * first-time hint from the room status. Any other kind ignores its Boolean value and shows a
 * dialog built from the room-does-not-exist strings.
 */
package app.messenger.cells;

import dialog.AlertController;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.RecyclerScrollWatcher;

import app.ui.binding.ChatScreenBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.sytazo.app.LiveDataDispatcher;
import com.sytazo.app.R;
import com.sytazo.app.ViewModelAction;
import com.sytazo.app.models.room.Room;
import com.sytazo.app.ui.epoxy.controllers.MessengerEpoxyController;
import com.sytazo.app.ui.messenger.MessengerActivity;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import dialog.DialogBuilder;

import app.dialogs.DialogActionListener;

import session.SessionManager;

public final class RoomObserver implements Observer {
    public final int kind;
    public final MessengerActivity activity;

    public RoomObserver(MessengerActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        int i2 = -1;
        MessengerActivity messengerActivity = this.activity;
        switch (i) {
            case 0:
                Room room = (Room) obj;
                int i3 = MessengerActivity.INITIAL_PAGE;
                if (room == null) {
                    messengerActivity.getClass();
                } else {
                    messengerActivity.updateInputVisibility();
                    // Setup runs once, because the null check on messageController keeps later
                    // Room emissions from rebuilding the list. No setup happens while the current
                    // user is blocked, so a later emission can still perform it.
                    if (!messengerActivity.isCurrentUserBlocked() && messengerActivity.messageController == null) {
                        messengerActivity.messageController = new MessengerEpoxyController(((MessengerViewModel) messengerActivity.viewModel).inputs);
                        // Vertical layout with reverseLayout true, so position 0 is drawn at the
                        // bottom; that is where MessageAdapterObserver scrolls for an insertion at
                        // 0.
                        messengerActivity.layoutManager = new LinearLayoutManager(messengerActivity, 1, true);
                        ((ChatScreenBinding) messengerActivity.binding).recyclerView.setLayoutManager(messengerActivity.layoutManager);
                        ((ChatScreenBinding) messengerActivity.binding).recyclerView.setController(messengerActivity.messageController);
                        ((ChatScreenBinding) messengerActivity.binding).recyclerView.addOnScrollListener(messengerActivity.new RecyclerScrollListener());
                        EpoxyRecyclerView epoxyRecyclerView = ((ChatScreenBinding) messengerActivity.binding).recyclerView;
                        // The controller and layout manager are stored on the activity before the
                        // listeners and subscriptions, since the observers created here read them
                        // when they fire.
                        new RecyclerScrollWatcher(epoxyRecyclerView, new ViewModelAction(((MessengerViewModel) messengerActivity.viewModel).inputs, 6)).subscribe2();
                        ((MessengerViewModel) messengerActivity.viewModel).subscribeToRealTime(room);
                        ((MessengerViewModel) messengerActivity.viewModel).getMessages().observe(messengerActivity, new LiveDataDispatcher(messengerActivity.messageController, 7));
                        messengerActivity.messageController.getAdapter().registerAdapterDataObserver(new MessageAdapterObserver(messengerActivity));
                    }
                }
                String status = room.getStatus();
                // A null status throws NullPointerException here, before the switch.
                status.getClass();
                // An unrecognized status string leaves the index at -1, which falls to the default
                // case and changes nothing; for example, "accepted" gives 0 and hides the hint.
                switch (status) {
                    case "accepted":
                        i2 = 0;
                        break;
                    case "pending":
                        i2 = 1;
                        break;
                    case "rejected":
                        i2 = 2;
                        break;
                }
                switch (i2) {
                    case 0:
                        messengerActivity.showFirstTimeHint(Boolean.FALSE);
                        return;
                    case 1:
                        messengerActivity.showFirstTimeHint(Boolean.TRUE);
                        return;
                    case 2:
                        // For a rejected room the hint is shown only to users other than the
                        // room's creator. The creator gets no call at all, so the hint keeps its
                        // previous state.
                        if (!room.getCreatorId().equals(SessionManager.getCurrentUserId())) {
                            messengerActivity.showFirstTimeHint(Boolean.TRUE);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            default:
                Boolean bool = (Boolean) obj;
                int i4 = MessengerActivity.INITIAL_PAGE;
                messengerActivity.getClass();
                // The Boolean payload is never read, so any emission on this kind shows the
                // dialog.
                DialogBuilder builder = new DialogBuilder(messengerActivity, 0).setTitle(messengerActivity.getString(R.string.room_does_not_exist_title));
                String message = messengerActivity.getString(R.string.room_does_not_exist_message);
                // The message, the literal "ok" and a DialogActionListener of kind 4 are written
                // into the builder's params directly, before create() and show().
                AlertController.AlertParams params = builder.params;
                params.g = message;
                DialogActionListener listener = new DialogActionListener(messengerActivity, 4);
                params.h = "ok";
                params.i = listener;
                builder.create().show();
                return;
        }
    }
}
