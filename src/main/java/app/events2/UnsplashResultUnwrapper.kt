package app.events2

import app.network.ApiResponse
import com.sytazo.app.models.unsplash.UnsplashSearchResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a response into its body. A null body becomes an empty result with zero counts, so callers
 * never get null from here.
 */
object UnsplashResultUnwrapper : Function<ApiResponse<UnsplashSearchResponse?>, UnsplashSearchResponse?> {
    override fun apply(response: ApiResponse<UnsplashSearchResponse?>): UnsplashSearchResponse? {
        val body: UnsplashSearchResponse? = response.body
        return body ?: UnsplashSearchResponse(0, 0, emptyList())
    }
}
