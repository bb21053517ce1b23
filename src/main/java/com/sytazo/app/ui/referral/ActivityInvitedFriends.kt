package com.sytazo.app.ui.referral

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import app.ui.binding.ListScreenBinding
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import app.gradient.openProfile
import app.gradient.setHapticDebouncedClick
import utils.ViewUtils

@RequiresViewModel(InvitedFriendsViewModel.ViewModel::class)
class ActivityInvitedFriends : BaseActivity<InvitedFriendsViewModel.ViewModel, ListScreenBinding>() {

    /**
     * The view model's outputs serve as the row callbacks, so a row tap reaches onUserClicked and
     * comes back through userClicked.
     */
    private val adapter by lazy { RefereesAdapter(viewModel!!.outputs) }

    override fun inflateBinding(): ListScreenBinding {
        val view = layoutInflater.inflate(R.layout.activity_with_back, null, false)
        return ListScreenBinding.bind(view)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Observers are bound to this activity's lifecycle, so posted values are only delivered
        // while it is started.
        viewModel?.outputs?.let { outputs ->
            outputs.isLoading().observe(this, Observer { loading ->
                ViewUtils.setVisible(binding!!.progressBar, loading)
            })
            outputs.referees().observe(this, Observer { users ->
                adapter.setData(users)
            })
            outputs.userClicked().observe(this, Observer { user ->
                openProfile(user, "referees")
            })
        }
        with(binding!!) {
            recyclerView.layoutManager = LinearLayoutManager(this@ActivityInvitedFriends)
            // The adapter is an EpoxyController, so it is attached with setController rather than
            // as a plain adapter.
            recyclerView.setController(adapter)
            textViewTitle.text = getString(R.string.referral_invited)
            imageViewBackButton.setHapticDebouncedClick {
                finish()
            }
        }
    }
}
