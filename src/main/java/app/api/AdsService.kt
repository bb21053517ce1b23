/*
 * Declares the single Retrofit GET endpoint that returns ad campaigns wrapped in a Response.
 */
package app.api

import com.sytazo.app.models.campaign.Campaign

import io.reactivex.rxjava3.core.Maybe

import retrofit2.Response

import retrofit2.http.GET

interface AdsService {

    @GET("features/ads")
    fun getAds(): Maybe<Response<List<Campaign>>>

}
