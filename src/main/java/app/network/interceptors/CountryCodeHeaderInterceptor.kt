/*
 * Adds country code, platform, language and idempotency key headers to every request, reading the
 * user session and the key provider from the app component graph on each call. The cast to
 * AppComponent fails if the holder keeps another type.
 */
package app.network.interceptors

import app.di.AppComponent
import com.sytazo.app.models.User
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import holder.ComponentHolder as ViewUtils

class CountryCodeHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val currentUser: User? = (ViewUtils.component as AppComponent)
            .componentGraph()
            .userSession()
            .user
        // A missing user or a user without a location yields an empty country-code header rather
        // than omitting the header.
        val resolvedCountryCode: String =
            if (currentUser != null && currentUser.location != null) currentUser.location.countryCode else ""
        return chain.proceed(chain.request()
            .newBuilder()
            .header("country-code", resolvedCountryCode)
            .header("Plateform", "and/5.9.2")
            .header("Accept-Language", Locale.getDefault().language ?: "en")
            .header(
                "Idempotency-Key",
                (ViewUtils.component as AppComponent)
                    .componentGraph()
                    .idempotencyKeyProvider()
                    .idemPotencyKey
            )
            .build())
    }
}
