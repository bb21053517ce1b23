/*
 * Fills the profile stats row from the user's statistics: follower and activity counts, a presence
 * percentage and a friends title. It decides whether the friends container is enabled, sends its
 * clicks to the delegate via StatsFriendsLambda, and has the presence container open a tooltip via
 * StatsPresenceClickListener.
 */
package app.profile

import android.view.View
import app.di.AppComponent
import app.gradient.setDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.PresenceSummaryBinding
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.R
import com.sytazo.app.models.User
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.viewbinding.ViewBinding

data class ProfileStatsViewHolder(
    val user: User,
    val refresh: Int,
    val delegate: StatsFriendsListener
)
    : ViewBindingModel<PresenceSummaryBinding>(R.layout.viewholder_profile_stats) {
    interface StatsFriendsListener {
        fun onFriendsClick(user: User)
    }

    val disposables = CompositeDisposable()

    /**
     * Clears rather than disposes, so the container stays usable if this model is bound again.
     */
    override fun unbind(view: View) {
        disposables.clear()
    }

    override fun bindBinding(binding: PresenceSummaryBinding) {
        binding as PresenceSummaryBinding

        val user = user
        val context = binding.root.context
        binding.friendsCountText.text = user.statistics.followerCount.toString()
        binding.activityCountText.text = user.statistics.activityCount.toString()

        val hasRating = user.statistics.participantRatingCounts != 0.0

        // The presence block stays when there is a rating count or any activity; with both at
        // zero, for example 0.0 ratings and 0 activities, it is hidden.
        if (hasRating || user.statistics.activityCount != 0) {
            binding.activityCountText.text = user.statistics.activityCount.toString()
            binding.presenceCountText.text =
                user.statistics.presenceRate().toString() + "%"
        } else {
            binding.containerPresence.visibility = View.GONE
        }

        binding.labelText.text =
            (ViewUtils.appComponent as AppComponent).notifier.friendsTitle(user)

        // The friends list starts enabled only for a nonzero follower count on a user that is not
        // private-or-friends; for example, 5 followers on such a user still gives false.
        var showList = user.statistics.followerCount != 0
        if (showList && user.isPrivateOrFriends())
            showList = false

        binding.friendsContainer.isEnabled = showList
        // One's own profile overrides that result: any follow request or follower enables it, for
        // example 0 followers and 2 requests.
        if (user.isCurrentUser() && (user.statistics.followRequestCount != 0
                ||  user.statistics.followerCount != 0)) {

            binding.friendsContainer.isEnabled = true
        }

        binding.friendsContainer.setDebouncedClick(StatsFriendsLambda(this))
        binding.containerPresence.setOnClickListener(
            StatsPresenceClickListener(
                this,
                context,
                binding
            )
        )
    }
}
