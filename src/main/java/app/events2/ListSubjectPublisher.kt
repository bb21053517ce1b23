/*
 * A consumer that pushes each received list into the BehaviorSubject held at
 * owner.eventBus.session.data, so both current and later subscribers see it as the latest value.
 */
package app.events2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ListSubjectPublisher(val owner: CampaignRepository) : Consumer<List<*>> {

    override fun accept(t: List<*>) {
        val newValue = t as List<*>?
        val reducer = owner.eventBus
        newValue!!
        @Suppress("UNCHECKED_CAST")
        val subject = (reducer.session.data as BehaviorSubject<List<*>>)
        subject.onNext(newValue)
    }
}
