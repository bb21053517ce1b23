/*
 * Click handler that has the create-event view model join the room whose id is the support id
 * string resource. Nothing happens while the fragment has no view model.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.R
import com.sytazo.app.ui.event.CreateEventViewModel

internal class JoinRoomClickLambda(private val fragment: CreateEventFragment) : Function1<View,Unit> {
        public override fun invoke(it:View) {
            val viewModel = this.fragment.viewModel as CreateEventViewModel?
            if (viewModel != null) {
                val supportId:String = this.fragment.getString(R.string.supportId)
                viewModel.joinRoom(supportId)
            }
        }
    }
