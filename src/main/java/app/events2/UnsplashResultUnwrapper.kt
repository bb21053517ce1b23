/*
 * Turns a Retrofit response into its search body, falling back to an empty result with zero counts
 * and an empty list when the body is null.
 */
package app.events2

import retrofit2.Response
import com.sytazo.app.models.unsplash.UnsplashSearchResponse
import io.reactivex.rxjava3.functions.Function

object UnsplashResultUnwrapper : Function<Response<UnsplashSearchResponse>, UnsplashSearchResponse> {
    override fun apply(response: Response<UnsplashSearchResponse>): UnsplashSearchResponse {
        val body: UnsplashSearchResponse? = response.body()
        return body ?: UnsplashSearchResponse(0, 0, emptyList())
    }
}
