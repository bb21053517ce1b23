/*
 * Records a "follow" action in the social repository cache for each item it accepts, whatever the
 * item is.
 */
package app.events2

import io.reactivex.rxjava3.functions.Consumer

class FollowConsumer<T : Any>(  val owner: SocialRepository) : Consumer<T> {
    override fun accept(it: T){
        owner.cache.trackFollowRequestAction("follow")
    }
}
