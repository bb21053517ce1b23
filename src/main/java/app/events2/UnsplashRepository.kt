/*
 * Wraps the photo API for the notification contract. One call fetches a URL with the access key
 * added. The other runs a paged photo search and drops responses without a body before unwrapping
 * them.
 */
package app.events2

import android.net.Uri
import app.api.UnsplashApi
import app.repository.NotificationRepository
import app.util.MultiHolder
import com.google.gson.Gson
import com.sytazo.app.models.unsplash.UnsplashSearchResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

class UnsplashRepository(val unsplashApi: UnsplashApi, gson: Gson) : MultiHolder(gson),NotificationRepository {

    override fun markNotificationRead(url: String): Completable{
        // The key is added as the client_id query parameter on top of any parameters the URL
        // already has.
        val downloadLocation: Uri.Builder = Uri.parse(url).buildUpon()
        downloadLocation.appendQueryParameter("client_id", "YOUR_UNSPLASH_ACCESS_KEY")
        val download = downloadLocation.build().toString()
        return unsplashApi.fetchUrl(download).subscribeOn(Schedulers.io())
    }

    override fun loadNotifications(page: Int, query: String?): Observable<UnsplashSearchResponse> {
        var  pagePlus =page
        // Page 0 is treated as page 1. Other values, negative ones included, pass through
        // unchanged.
        if(pagePlus == 0) pagePlus = 1
        val language = Locale.getDefault().language
        // Each page asks for 20 landscape photos in the device language. Responses with a null
        // body are filtered out, so such a page emits nothing.
        return unsplashApi.searchPhotos("YOUR_UNSPLASH_ACCESS_KEY", query, pagePlus , 20, language ?: "en" , "landscape").subscribeOn(Schedulers.io()).filter { response -> response.body() != null }.map(UnsplashResultUnwrapper)
    }

}
