/*
 * Shows rooms of one kind, pending or archived, picked by the room type string extra. The extra
 * sets the title and goes to the view model's onEventIntent, whose roomToDisplay list fills a
 * single-section RoomAdapter. The adapter reports row actions to the view model's inputs. The view
 * model's click and delete LiveData then make the activity open a messenger or show the delete
 * dialog, and the back button finishes the screen.
 */
package com.sytazo.app.ui.room

import android.os.Bundle
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import app.ui.base.BaseActivity
import com.jakewharton.rxbinding4.view.clicks
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.ui.messenger.MessengerActivity
import app.ui.binding.SortFilterBinding
import app.di.AppComponent
import brarilin.RoomDeleteDialog
import holder.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import util.unsafeLazy

@RequiresViewModel(RoomTypedListViewModel::class)
class RoomTypedListActivity : BaseActivity<RoomTypedListViewModel, ViewBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built on first use, which happens in onCreate after super.onCreate, so the view model must
     * already exist by then; row callbacks go to its inputs.
     */
    private val adapter: RoomAdapter by unsafeLazy {
        RoomAdapter(baseContext, (viewModel as RoomTypedListViewModel?)?.inputs!!)
    }

    override fun inflateBinding(): ViewBinding =
        SortFilterBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_event_list,
                null,
                false
            )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before content is added, so this call
        // comes before super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)

        (binding as SortFilterBinding).recyclerView.layoutManager = LinearLayoutManager(baseContext)
        (binding as SortFilterBinding).recyclerView.adapter = adapter

        // The same extra selects the query in onEventIntent; any value other than these two leaves
        // the list unfilled.
        if ((intent.getStringExtra("com.sytazo.app.room.type")) == "pending") {
            (binding as SortFilterBinding).textViewTitle.text = getString(R.string.room_list_requests)
        } else if ((intent.getStringExtra("com.sytazo.app.room.type")) == "archived") {
            (binding as SortFilterBinding).textViewTitle.text = getString(R.string.room_list_archived)
        } else {
            (binding as SortFilterBinding).textViewTitle.text = "UNSUPPORTED"
        }

        (viewModel as RoomTypedListViewModel).inputs.onEventIntent((intent.getStringExtra("com.sytazo.app.room.type")))

        (viewModel as RoomTypedListViewModel).roomToDisplay.observe(this) { rooms ->
            adapter.setSection(DEFAULT_INDEX, rooms!!)
            // Section 0 is replaced by the whole new list and every row is redrawn.
            adapter.notifyDataSetChanged()
        }

        // LiveData replays its stored value to a new observer, so a click already held, for
        // example from before recreation, is skipped once instead of reopening the messenger.
        var skipRoomClick = (viewModel as RoomTypedListViewModel).roomClicked.value != null
        (viewModel as RoomTypedListViewModel).roomClicked.observe(this) { room ->
            if (skipRoomClick) skipRoomClick = false
            else startActivity(MessengerActivity.createIntent(this, room!!))
        }

        // Same one-time skip as above, so a stored delete does not show the dialog again.
        var skipRoomDelete = (viewModel as RoomTypedListViewModel).roomDeletedClicked.value != null
        (viewModel as RoomTypedListViewModel).roomDeletedClicked.observe(this) { room ->
            if (skipRoomDelete) skipRoomDelete = false
            else RoomDeleteDialog.show(
                this,
                (ComponentHolder.component as AppComponent).environment(), room!!
            )
        }

        (binding as SortFilterBinding).imageViewBackButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe { finish() }
    }

}
