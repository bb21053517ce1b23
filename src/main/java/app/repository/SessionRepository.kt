package app.repository

import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek
import com.sytazo.app.models.campaign.Campaign
import io.reactivex.rxjava3.core.Maybe

interface SessionRepository {
    /**
     * The result is a Maybe, so an absent cached session completes empty rather than erroring.
     */
    fun findCachedSession(): Maybe<List<Campaign>>

    /** The campaigns to show, under the name the map screen asks for them. */
    fun fetchCampaign(): Maybe<List<Campaign>> = findCachedSession()
}
