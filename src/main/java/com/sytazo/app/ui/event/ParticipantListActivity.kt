/*
 * Shows an event's participants in a recycler view driven by an Epoxy controller and turns
 * view-model outputs into screen changes. onCreate hands the controller the view model's inputs,
 * then observes the data stream, which fills the list and sets the title, along with profile-open
 * requests, error toasts and numbered success codes. The back button can reopen the event screen
 * before finishing.
 */
package com.sytazo.app.ui.event

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.models.User
import com.sytazo.app.ui.epoxy.controllers.ParticipantsEpoxyController
import app.ui.binding.ListScreenBinding2
import app.gradient.setClickAction

@RequiresViewModel(ParticipantListViewModel.ViewModel::class)
class ParticipantListActivity: BaseActivity<ParticipantListViewModel.ViewModel, ListScreenBinding2>() {

	companion object {
		const val DEFAULT_CODE = 0
	}

	override fun inflateBinding(): ListScreenBinding2 =
			ListScreenBinding2.bind(layoutInflater.inflate(R.layout.activity_with_back, null, false))

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding.progressBar.visibility = View.GONE

		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		val controller = ParticipantsEpoxyController(viewModel.inputs, this)
		// Epoxy then drops models whose IDs repeat instead of failing when participants appear
		// twice in one update.
		controller.setFilterDuplicates(true)
		binding.recyclerView.setController(controller)

		viewModel.errorToast.observe(this, Observer { message: String? ->
			showToastIfNotEmpty(message)
		})

		viewModel.outputs.data().observe(this, Observer {
			controller.setData(it)
			// The title changes only when the data carries an event, so a null event keeps the
			// previous title.
			it.event?.let { binding.textViewTitle.text = it.title }
		})

		viewModel.outputs.openProfile().observe(this, Observer { user: User? ->
			openProfile("event_participants", user)
		})

		viewModel.outputs.showSuccess().observe(this, Observer {
			// Codes 1 to 5 each map to one toast, while any other value, such as 0 or 6, shows
			// nothing.
			when (it) {
				1 -> {
					showToastIfNotEmpty(getString(R.string.event_participant_remove_succes))
				}

				2 -> {
					showToastIfNotEmpty(getString(R.string.event_participant_set_has_host))
				}

				3 -> {
					showToastIfNotEmpty(getString(R.string.event_participant_request_accepted))
				}

				4 -> {
					showToastIfNotEmpty(getString(R.string.event_participant_request_declined))
				}

				5 -> {
					showToastIfNotEmpty(getString(R.string.event_participant_request_canceled))
				}
			}
		})

		// Going back reopens the event screen when the list was opened for a known event
		binding.imageViewBackButton.setClickAction {
			// Without this extra, back just finishes and returns to whatever screen lies below.
			if (intent.hasExtra("com.sytazo.app.event.id")) {
				startActivity(EventActivity.newIntent(
						this,
						intent.getStringExtra("com.sytazo.app.event.id"),
						"event_participants"))
			}
			finish()
		}
	}

	/** Opens the profile of a participant; nothing happens without a user. */
	fun openProfile(screenFrom: String, user: User?) {
		user?.let { openProfile2(screenFrom, it) }
	}
}
