package app.feed

import android.provider.Settings
import com.google.firebase.firestore.FirebaseFirestoreException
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
import app.util.ViewUtils

/**
 * Kind 0 expects an Event target with a query snapshot; any other kind expects a RealTimeService
 * with a single user document.
 */
class CommentAndUserListener(val target: Any, val kind: Int): ah.g_2<Any?> {
    override fun a(value: Any?, e: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                target as Event
                (value as ah.s_2?)?.let { snapshots ->
                    if (e == null) {
                        for (dc in snapshots.a()) {
                            val ec = dc.b.c(EventComment::class.java)
                            ec.eventId = target.getid()
                            ec.id = dc.b.b.c.i()
                            Logger.log("subscribeToEvent received")
                            // 1 = added, 3 = removed
                            when (dc.a) {
                                1 -> {
                                    Logger.log("comment added")
                                    Logger.log("comment id" + ec.id)
                                    (ViewUtils.appComponent as AppComponent).componentGraph.commentBus().emit(EventCommentRef(ec, target.getid()))
                                }
                                3 -> {
                                    // A removal is only published when the document gave an id.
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
                (value as ah.f_2?)?.let { snapshot ->
                    if (e == null) {
                        if (snapshot.c != null) {
                            snapshot.c(User::class.java)?.let { user ->
                                if (target.isPaused) {
                                    (ViewUtils.appComponent as AppComponent).componentGraph.filterSettings().setRadiusToFilter(user.radius)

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

                                    target.isPaused = false
                                    target.refreshRequests.onNext(true)
                                }

                                (ViewUtils.appComponent as AppComponent).componentGraph.userRepository().save(user)
                                user.id = SessionManager.currentUserId()

                                val currentDetails = (ViewUtils.appComponent as AppComponent).componentGraph.currentSession().user
                                val rolesCount = currentDetails?.roles?.size
                                // A refresh is requested when the role count or reward count
                                // differs from the current session user; a null count on both
                                // sides counts as equal.
                                if (rolesCount == user.roles?.size) {
                                    val rewardCount = currentDetails?.rewards?.size
                                    if (rewardCount != user.rewards?.size) {
                                        target.refreshRequests.onNext(true)
                                    }
                                } else {
                                    target.refreshRequests.onNext(true)
                                }

                                // Subscribers get the user after any refresh request has been
                                // queued.
                                target.userSubject.onNext(user)
                            }
                        }
                    }
                }
            }
        }
    }
}
