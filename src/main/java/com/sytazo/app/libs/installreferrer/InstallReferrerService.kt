/*
 * Reads the Play install referrer once per process. The first onCreate builds a client from the
 * app component's context and connects. The OK setup callback then reads the referrer string,
 * splits it into parameters and, for a referral link with a campaign value, stores that value in
 * the repository's referral store. The client stays in a shared field that is set once and never
 * cleared, so after onStop ends the connection a later onCreate does not reconnect. Any exception
 * in the callback is printed and otherwise ignored.
 */
package com.sytazo.app.libs.installreferrer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import app.di.AppComponent
import logging.Logger
import holder.ComponentHolder as ViewUtils

object InstallReferrerService : DefaultLifecycleObserver, InstallReferrerStateListener {
    @JvmField
    var referrerClient: InstallReferrerClient? = null

    /**
     * Connects to the install referrer once per process; the answer arrives in
     * onInstallReferrerSetupFinished.
     */
    override fun onCreate(owner: LifecycleOwner) {
        if (referrerClient != null) return
        val client = InstallReferrerClient.newBuilder((ViewUtils.appComponent as AppComponent).context()).build()
        referrerClient = client
        client.startConnection(this)
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        // The local copy makes the null check and the endConnection call use the same value.
        val referrerClient = referrerClient ?: return
        referrerClient.endConnection()
    }


    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    /**
     * Splits on & and then on = and keeps only pieces with exactly one =. For example,
     * "utm_content=referral&x&a=b=c" gives {utm_content=referral}. Values are not URL-decoded. A
     * repeated key keeps its last value but stays at its first position, and an empty string gives
     * an empty map.
     */
    fun parseReferrerParams(referrer: String) : LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        for (param in referrer.split('&')) {
            val keyValue = param.split('=')
            if(keyValue.size == 2) {
                map [keyValue[0]] = keyValue[1]
            }
        }
        return map
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            // Only OK is handled; every other response code falls through with no action.
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Reading installReferrer can throw, which the surrounding catch absorbs.
                    val referrerDetails: ReferrerDetails? = referrerClient?.installReferrer
                    val referrerUrl: String? = referrerDetails?.installReferrer
                    Logger.log("init + " + referrerUrl )
                    referrerUrl?.let {
                        val map = parseReferrerParams(it)
                        // A shared profile link carries the referrer's id as its campaign (ShareLinkCoroutine);
                        // onboarding posts it once (POST me/referrals).
                        if (map["utm_content"] == "referral" && !map["utm_campaign"].isNullOrEmpty()) {
                            (ViewUtils.appComponent as AppComponent).repository().referralStore().setReferral(map["utm_campaign"]!!)
                        }
                        Logger.log("init + " + map )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are printed only, so no referral is stored and nothing retries.
            e.printStackTrace()
        }

    }

    override fun onInstallReferrerServiceDisconnected() {


    }
}
