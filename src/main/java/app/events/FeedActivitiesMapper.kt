/*
 * Turns a FeedDTO into a list copy of its activities, and also serves as an error consumer that
 * drops every Throwable.
 */
package app.events

import com.sytazo.app.models.dto.FeedDTO
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
class FeedActivitiesMapper : Function<Any, Any>, Consumer<Throwable> {

    companion object {
        /**
         * The class has no fields, so these two instances behave alike.
         */
        val mapper = FeedActivitiesMapper()
        val errorConsumer = FeedActivitiesMapper()
    }

    override fun accept(it: Throwable) {
        // Errors are ignored.
    }

    override fun apply(t: Any): Any {
        return ((t as FeedDTO).activities).toList()
    }

}
