/*
 * Maps follow requests to users. Pending requests yield their requesters, each tagged with its
 * request and ordered by UserCreatedComparator. Other statuses are resolved against the current
 * user's id through ListUtils.toOtherUsers.
 */
package app.events2
import com.sytazo.app.libs.utils.UserCreatedComparator
import com.sytazo.app.models.User
import com.sytazo.app.models.followRequest.FollowRequest
import com.sytazo.app.models.params.FollowRequestsParams
import app.di.AppComponent
import holder.ComponentHolder
import io.reactivex.rxjava3.functions.Function
import lists.ListUtils

class PendingFollowRequestMapper<T, R>(val params: FollowRequestsParams) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val requests = t as List<FollowRequest>
        // Any status other than exactly "pending", null included, takes the second branch, which
        // throws when no current user is set.
        return if (params.status == "pending") {
            val users = ArrayList<User>()
            for (request in requests) {
                val requester = request.requester
                requester?.currentFollowRequest = request
                users.add(requester!!)
            }
            users.sortedWith(UserCreatedComparator<User>())
        } else {
            val currentUser = (ComponentHolder.component as AppComponent).session().environment().currentUser!!
            val id = currentUser.id
            ListUtils.toOtherUsers(id, requests)
        }
    }
}
