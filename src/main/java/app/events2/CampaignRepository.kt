/*
 * Fetches the ad campaign list for the session contract. The request runs on the io scheduler, is
 * passed through this holder's Gson adapter, and on success the list is handed to a
 * ListSubjectPublisher built on this repository.
 */
package app.events2

import analytics.Analytics
import app.api.AdsService
import app.state.reducer.ActionReducer
import app.util.MultiHolder
import app.repository.SessionRepository
import com.google.gson.Gson
import com.sytazo.app.models.campaign.Campaign
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class CampaignRepository(  val campaignApi: AdsService, val eventBus: ActionReducer ,val analytics: Analytics, gson: Gson) : MultiHolder(gson),SessionRepository{
    override fun findCachedSession(): Maybe<List<Campaign>> {
        // The list reaches ListSubjectPublisher only on success; an empty Maybe or an error never
        // reaches it.
        return  campaignApi.getAds().lift(newGsonAdapter()).subscribeOn(Schedulers.io()).doOnSuccess(ListSubjectPublisher(this))
    }

}
