/*
 * Click callback that passes the holder's user to the delegate's friends handler.
 */
package app.profile

import android.view.View

class StatsFriendsLambda(
    val owner: ProfileStatsViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.delegate.onFriendsClick(owner.user)
    }
}
