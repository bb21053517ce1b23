/*
 * Retrofit endpoints for Unsplash: fetchUrl sends a GET to an absolute URL that replaces the base
 * URL and ignores the body, and searchPhotos runs a paged photo search.
 */
package app.api

import com.sytazo.app.models.unsplash.UnsplashSearchResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface UnsplashApi {

    @GET
    fun fetchUrl(@Url url: String): Completable

    /**
     * Retrofit leaves a null query parameter out of the URL entirely.
     */
    @GET("search/photos")
    fun searchPhotos(@Query("client_id") clientId: String, @Query("query") query: String?, @Query("page") page: Int, @Query("per_page") perPage: Int, @Query("lang") lang: String, @Query("orientation") orientation: String): Observable<Response<UnsplashSearchResponse>>

}
