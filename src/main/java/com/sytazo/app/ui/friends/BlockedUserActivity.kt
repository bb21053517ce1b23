/*
 * Shows the signed-in user's blocked users in a list whose rows can unblock them. onCreate reuses
 * the search-toolbar layout with its search controls hidden. It hands the view model's inputs to
 * the epoxy controller, then renders every FriendsUiState the view model posts. A toast names each
 * user once their unblock succeeds.
 */
package com.sytazo.app.ui.friends

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.gradient.setDebouncedClick
import app.ui.base.BaseActivity
import app.ui.binding.SearchToolbarBinding
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.ui.epoxy.controllers.BlockedUserEpoxyController

/**
 * The users I blocked, each with an unblock button; opened from the friends screen.
 */
@RequiresViewModel(BlockedUserViewModel::class)
class BlockedUserActivity : BaseActivity<BlockedUserViewModel, SearchToolbarBinding>() {

    override fun inflateBinding(): SearchToolbarBinding =
        SearchToolbarBinding.bind(layoutInflater.inflate(R.layout.activity_with_back_with_search, null, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and view model are unwrapped once, so the rest of onCreate and its observers use
        // non-null locals.
        val binding = binding!!
        val viewModel = viewModel!!

        binding.textViewTitle.text = getString(R.string.friends_blocked_title)
        // This list has no search, so the toolbar's search and blocked-users controls are hidden.
        binding.imageViewSearch.visibility = View.GONE
        binding.imageViewBlocked.visibility = View.GONE
        binding.searchContainer.visibility = View.GONE
        binding.imageViewBackButton.setDebouncedClick { onBackPressed() }

        // The controller gets viewModel.inputs, so a row's unblock tap reaches
        // BlockedUserViewModel.unblock.
        val controller = BlockedUserEpoxyController(viewModel.inputs)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setController(controller)

        viewModel.uiState().observe(this) { state ->
            binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.INVISIBLE
            controller.setData(state)
            // The title becomes the empty message only after a finished load with no users, so it
            // does not flash while the first load runs.
            if (!state.loading && state.blockedUsers.isEmpty()) {
                binding.textViewTitle.text = getString(R.string.friends_blocked_empty)
            }
        }

        viewModel.showSuccess().observe(this) { user ->
            showToast(String.format(getString(R.string.friends_unblocked_format), user.name))
        }
    }
}
