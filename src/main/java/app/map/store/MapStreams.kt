/*
 * Hands out the campaigns stream kept in the store's session, creating its subject on first read,
 * and caches one CampaignStreams per store.
 */
package app.map.store

import app.state.reducer.ActionReducer
import com.sytazo.app.models.campaign.Campaign
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The campaigns of GET features/ads as CampaignRepository publishes them to the store (its
 * session holder's subject, created here when nothing was published yet).
 */
class CampaignStreams(private val store: ActionReducer) {
    val campaigns: Observable<List<Campaign>>
        get() {
            // Any other value in session.data, null included, is replaced by a new empty subject,
            // so the first read sets up the stream and later reads share it.
            if (store.session.data !is BehaviorSubject<*>) {
                store.session.data = BehaviorSubject.create<List<Campaign>>()
            }
            @Suppress("UNCHECKED_CAST")
            return store.session.data as BehaviorSubject<List<Campaign>>
        }
}

/** the campaign streams of the app's store */
object MapStreams {
    private var owner: ActionReducer? = null
    private var campaigns: CampaignStreams? = null

    @Synchronized
    fun campaigns(store: ActionReducer): CampaignStreams {
        // Identity, not equality, decides: a different store object gets a fresh CampaignStreams
        // and the cached one is dropped.
        if (owner !== store || campaigns == null) {
            owner = store
            campaigns = CampaignStreams(store)
        }
        return campaigns!!
    }
}
