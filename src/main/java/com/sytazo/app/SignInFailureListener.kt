/*
 * Failure handler that branches on variant and casts its three untyped arguments to match. For 0
 * it expects a FirebaseAuth, an e-mail and the activity; for anything else, a location provider, a
 * request and an update callback.
 */
package com.sytazo.app

import logging.Logger
import android.os.Looper
import app.location2.LocationProvider
import app.location2.LocationResult2
import app.location2.LocationUpdateCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.auth.FirebaseAuth

// variant 0 continues the e-mail link flow with the current user,
// any other value falls back to a single location update
class SignInFailureListener(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        when (variant) {
            0 -> {
                val firebaseAuth = first as FirebaseAuth
                val email = second as String
                val activity = third as MainActivity
                // Only the exception's cause is logged.
                Logger.logError(it.cause)
                // With no current user nothing happens. Otherwise the e-mail update reuses the
                // e-mail link completion handler, and a failure reaches the error dialog through
                // ErrorListener variant 0.
                firebaseAuth.currentUser?.let { authData ->
                    authData.updateEmail(email)
                        ?.addOnCompleteListener(EmailLinkCompleteListener(activity, email, 1))
                        ?.addOnFailureListener(ErrorListener(0, activity, email))
                }
            }

            else -> {
                val locationProvider = first as LocationProvider
                val request = second as LocationRequest
                val onUpdate = third as (LocationResult2) -> Unit
                val callback = LocationUpdateCallback(locationProvider, onUpdate)
                val client = locationProvider.fusedLocationClient()
                // The request is changed in place to deliver one update, then resubmitted on the
                // main looper.
                request.setNumUpdates(1)
                // If this request fails too, ErrorListener hands the exception to the same update
                // callback.
                client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                    .addOnFailureListener(ErrorListener(1, locationProvider, onUpdate))
            }
        }
    }
}
