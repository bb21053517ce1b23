/*
 * Adds a fixed Accept-Version header to each outgoing request and passes the request on unchanged
 * otherwise.
 */
package app.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the Unsplash API for version 1 of its responses on every call. The access key travels as
 * the client_id parameter that UnsplashApi's methods take.
 */
class UnsplashInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept-Version value already on the request instead of adding a
        // second one.
        val request = chain.request()
            .newBuilder()
            .header("Accept-Version", "v1")
            .build()
        return chain.proceed(request)
    }
}
