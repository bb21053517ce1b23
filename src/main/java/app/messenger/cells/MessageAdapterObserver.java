/*
 * Keeps the conversation list at its newest end when messages are inserted into the adapter of the
 * activity's message controller. RoomObserver registers it once that controller exists.
 */
package app.messenger.cells;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ChatScreenBinding;

import com.sytazo.app.ui.messenger.MessengerActivity;

public final class MessageAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final MessengerActivity activity;

    public MessageAdapterObserver(MessengerActivity messengerActivity) {
        this.activity = messengerActivity;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        MessengerActivity messengerActivity = this.activity;
        int i3 = messengerActivity.messageController.getAdapter().getItemCount();
        int findLastCompletelyVisibleItemPosition = messengerActivity.layoutManager.findLastCompletelyVisibleItemPosition();
        // Scrolls when nothing is fully visible, or when the insertion starts at the last index
        // and the item just before it was fully visible. For example, with 10 items after
        // inserting one at 9 and the last visible at 8, it scrolls to 9.
        if (findLastCompletelyVisibleItemPosition == -1 || (i >= i3 - 1 && findLastCompletelyVisibleItemPosition == i - 1)) {
            ((ChatScreenBinding) messengerActivity.binding).recyclerView.scrollToPosition(i);
        }
        // This runs independently of the check above, so an insertion at 0 also moves the layout
        // manager there.
        if (i == 0) {
            messengerActivity.layoutManager.scrollToPosition(0);
        }
    }
}
