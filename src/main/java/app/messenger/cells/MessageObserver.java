/*
 * Observes LiveData for the messenger screen, and the kind fixed at construction picks the
 * behavior. Kind 0 ignores the value and shows the archive-success toast. Any other kind takes a
 * String, sends metadata to the view model when it equals one of two resource strings, and then
 * always appends it to the message input.
 */
package app.messenger.cells;

import androidx.lifecycle.Observer;

import app.ui.binding.ChatScreenBinding;

import com.sytazo.app.R;
import com.sytazo.app.ui.messenger.MessengerActivity;
import com.sytazo.app.ui.messenger.MessengerViewModel;

public final class MessageObserver implements Observer {
    public final int kind;
    public final MessengerActivity activity;

    public MessageObserver(MessengerActivity messengerActivity, int i) {
        this.kind = i;
        this.activity = messengerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        MessengerActivity messengerActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MessengerActivity.INITIAL_PAGE;
                messengerActivity.showToast(messengerActivity.getString(R.string.room_archive_success));
                return;
            default:
                String str = (String) obj;
                int i3 = MessengerActivity.INITIAL_PAGE;
                if (str.equals(messengerActivity.getString(R.string.message_become_pro))) {
                    // The shared map is cleared before the single flag is added, so the metadata
                    // call sees only that one key and nothing left from earlier calls.
                    messengerActivity.cachedValues.clear();
                    messengerActivity.cachedValues.put("howToBecomePro", Boolean.TRUE);
                    ((MessengerViewModel) messengerActivity.viewModel).inputs.metadata(messengerActivity.cachedValues);
                } else if (str.equals(messengerActivity.getString(R.string.premium_help_message))) {
                    messengerActivity.cachedValues.clear();
                    messengerActivity.cachedValues.put("helpForIndividualPremium", Boolean.TRUE);
                    ((MessengerViewModel) messengerActivity.viewModel).inputs.metadata(messengerActivity.cachedValues);
                }
                ((ChatScreenBinding) messengerActivity.binding).inputBar.messageInput.append(str);
                return;
        }
    }
}
