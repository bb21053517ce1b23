/*
 * Shows a three-button alert for one room: one button opens a report sheet about the room and its
 * other member, one deletes the room and one marks it read. The delete and mark-read choices go
 * through environment.blockRepository and, when the caller is a MessengerActivity, close that
 * screen as well.
 */
package brarilin

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.di.AppComponentAccessors
import app.messenger.MessengerActionRunner
import app.observers.ReportBottomSheet
import extensions.recipient
import com.google.gson.internal.h_2
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.ViewModelActionRunner
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.messenger.MessengerActivity
import com.sytazo.app.ui.room.RoomTypedListActivity
import dialogs.AlertDialogBuilder
import handlers.ErrorConsumers

object RoomDeleteDialog {
    @JvmStatic
    fun show(activity: FragmentActivity, environment: AppComponentAccessors, room: Room) {
        // Each listener captures localRoom, so every button acts on the room passed to this call
        // of show.
        val localRoom = room
        val mBuilder: AlertDialogBuilder = AlertDialogBuilder(activity, 0)
        mBuilder.setTitle(R.string.room_delete_dialog_title)
        mBuilder.setMessage(R.string.room_delete_dialog_sub_title)
        mBuilder.setPositiveButton(
            R.string.room_delete_dialog_cta1,
            DialogInterface.OnClickListener { dialog, which ->
                val _otherUser: User =
                    localRoom.recipient()
                val bundle = Bundle()
                // The other user and the room go into the sheet's arguments as Serializable values
                // under these two keys.
                bundle.putSerializable("com.sytazo.app.abuse.user", _otherUser)
                bundle.putSerializable("com.sytazo.app.abuse.room", localRoom)
                val reportDialog: ReportBottomSheet =
                    ReportBottomSheet()
                reportDialog.setArguments(bundle)
                // Only these three activity types get the sheet shown. From any other
                // FragmentActivity the button still closes the alert, but no report sheet appears.
                if (activity is MainActivity) {
                    reportDialog.show((activity as MainActivity).getSupportFragmentManager(), "ReportFragment")
                } else if (activity is MessengerActivity) {
                    reportDialog.show((activity as MessengerActivity).getSupportFragmentManager(), "ReportFragment")
                } else if (activity is RoomTypedListActivity) {
                    reportDialog.show((activity as RoomTypedListActivity).getSupportFragmentManager(), "ReportFragment")
                }
            })
        mBuilder.setNegativeButton(
            R.string.room_delete_dialog_cta2,
            DialogInterface.OnClickListener { dialog, which ->
                environment.blockRepository.deleteRoom(
                    localRoom
                ).subscribe(ViewModelActionRunner(12), h_2.c)
                // finish runs right after subscribe returns, so the messenger screen closes
                // without waiting for the delete to succeed or fail.
                if (activity is MessengerActivity) {
                    activity.finish()
                }
            })
        // neutral button
        val params = mBuilder.a
        params.l = params.a.getText(R.string.room_delete_dialog_cta3)
        params.m = DialogInterface.OnClickListener { dialog, which ->
            environment.blockRepository.markRoomRead(
                localRoom
            ).subscribe(MessengerActionRunner(9), ErrorConsumers.errorConsumer)
            // As with delete, the screen closes as soon as the mark-read call is subscribed, not
            // when it completes.
            if (activity is MessengerActivity) {
                activity.finish()
            }
        }
        mBuilder.d()
    }
}
