/*
 * Handles Firestore snapshot events for two targets, chosen by kind. With kind 0 the target is an
 * Event and the value a query of its comments; with any other kind the target is a RealTimeService
 * and the value a user document. Comment changes go onto the shared comment bus as EventCommentRef
 * or EventIdRef messages. A user snapshot can update the radius filter, register this device,
 * store the user and request refreshes, and then it is published on userSubject. An event that has
 * an error or a null value produces nothing.
 */
package app.feed

import android.provider.Settings
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.User
import device.DeviceRegistry
import app.di.AppComponent
import app.event.comment.EventCommentRef
import app.event.comment.EventIdRef
import logging.Logger
import session.SessionManager
import holder.ComponentHolder as ViewUtils

/**
 * target and kind must match: kind 0 needs an Event, and any other kind needs a RealTimeService.
 * The casts below throw ClassCastException when they do not match.
 */
class CommentAndUserListener(val target: Any, val kind: Int): EventListener<Any?> {
    override fun onEvent(value: Any?, e: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                target as Event
                (value as QuerySnapshot?)?.let { snapshots ->
                    if (e == null) {
                        for (dc in snapshots.documentChanges) {
                            val ec = dc.document.toObject(EventComment::class.java)
                            // eventId and id come from the owning event and the document key, and
                            // they replace whatever the stored fields mapped into.
                            ec.eventId = target.getid()
                            ec.id = dc.document.id
                            Logger.log("subscribeToEvent received")
                            // 1 = added, 3 = removed
                            when (dc.type) {
                                DocumentChange.Type.ADDED -> {
                                    Logger.log("comment added")
                                    Logger.log("comment id" + ec.id)
                                    (ViewUtils.appComponent as AppComponent).componentGraph.commentBus().emit(EventCommentRef(ec, target.getid()))
                                }
                                // A modified comment is left as it is.
                                DocumentChange.Type.MODIFIED -> Unit
                                // A removal sends only the event id and the comment id, so
                                // subscribers find the comment by its key, not by its content.
                                DocumentChange.Type.REMOVED -> {
                                    ec.id?.let {
                                        (ViewUtils.appComponent as AppComponent).componentGraph.commentBus().emit(EventIdRef(target.getid(), it))
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }
            else -> {
                target as RealTimeService
                (value as DocumentSnapshot?)?.let { snapshot ->
                    if (e == null) {
                        // A user document that is missing, or that does not map to User, is
                        // ignored, and nothing is published.
                        if (snapshot.exists()) {
                            snapshot.toObject(User::class.java)?.let { user ->
                                if (target.isPaused) {
                                    (ViewUtils.appComponent as AppComponent).componentGraph.filterSettings().setRadiusToFilter(user.radius)

                                    // While the service is paused, the Android id is registered
                                    // when it is non-empty and not in deviceIds. For example, with
                                    // deviceIds [a, b] and id c, c is registered; with a null or
                                    // empty list and id c, c is also registered.
                                    val deviceIds = user.deviceIds
                                    val androidId = Settings.Secure.getString((ViewUtils.appComponent as AppComponent).context.contentResolver, Settings.Secure.ANDROID_ID)
                                    // no id -> register
                                    if ((deviceIds == null || deviceIds.isEmpty()) && (androidId != null && !androidId.isEmpty())) {
                                        DeviceRegistry.register((ViewUtils.appComponent as AppComponent).context, androidId)
                                    } else if (deviceIds != null && !deviceIds.isEmpty() && androidId != null && !androidId.isEmpty()) {
                                        if (!deviceIds.contains(androidId)) {
                                            DeviceRegistry.register((ViewUtils.appComponent as AppComponent).context, androidId)
                                        }
                                    }

                                    // Clearing isPaused means the radius and device steps run only
                                    // on the first user snapshot that arrives while the service is
                                    // paused.
                                    target.isPaused = false
                                    target.refreshRequests.onNext(true)
                                }

                                (ViewUtils.appComponent as AppComponent).componentGraph.userRepository().save(user)
                                user.id = SessionManager.currentUserId()

                                val currentDetails = (ViewUtils.appComponent as AppComponent).componentGraph.currentSession().user
                                val rolesCount = currentDetails?.roles?.size
                                // A refresh is requested when the role counts differ, or when they
                                // match and the reward counts differ. For example, 2 roles and 3
                                // rewards in the session against 2 roles and 4 rewards in the
                                // snapshot requests one. Two nulls compare equal, so they fall
                                // through to the reward check.
                                if (rolesCount == user.roles?.size) {
                                    val rewardCount = currentDetails?.rewards?.size
                                    if (rewardCount != user.rewards?.size) {
                                        target.refreshRequests.onNext(true)
                                    }
                                } else {
                                    target.refreshRequests.onNext(true)
                                }

                                // Every user that maps is published here, whether or not a refresh
                                // was requested, and that may follow two refresh requests from the
                                // same event.
                                target.userSubject.onNext(user)
                            }
                        }
                    }
                }
            }
        }
    }
}
