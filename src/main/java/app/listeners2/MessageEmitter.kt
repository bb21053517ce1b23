/*
 * Combines three unrelated callbacks in one class, and each entry point casts the three
 * constructor fields to different types, so a caller must build it with the types that entry point
 * expects or a ClassCastException follows. subscribe loads up to 50 messages of one room, filtered
 * by a start date, from Firestore and hands the snapshot to MessageListMapper, which holds the Rx
 * emitter. then(Task) compares a server settings response with the local one by configId and
 * fetches only when they differ. then(Any?) stores a new messaging token and, for the default app,
 * sends a NEW_TOKEN intent when the token changed.
 */
package app.listeners2

import android.content.Intent
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.feed.EmitterFailureListener
import app.feed.FirestoreCommentRepository
import app.feed.MessageListMapper
import app.feed.SuccessCallback
import session.SessionManager
import app.config.SettingsContinuation
import app.config.SettingsSource
import app.config.model.SettingsResponse
import java.util.Arrays
import java.util.Collections
import java.util.Date

/**
 * The fields hold (Date, room id String, FirestoreCommentRepository) for subscribe,
 * (SettingsSource, server Task, local Task) for then(Task), and (FirebaseMessaging, sender id
 * String, cached token entry or null) for then(Any?).
 */
class MessageEmitter(
    private val metaA: Any?,
    private val metaB: Any?,
    private val metaC: Any?
) : SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, ObservableOnSubscribe<Any?> {


    /**
     * Nothing is emitted synchronously: results reach the emitter only through the success or
     * failure listener attached at the end.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val roomId = metaB as String
        val after = metaA as java.util.Date
        val repo = metaC as FirestoreCommentRepository

        // Build the Firestore query for the room's messages
        var query: com.google.firebase.firestore.d_2 = SessionManager.getFirestore().a("rooms").j(roomId).b("messages").c(2)

        // Validate and apply the date filter
        val fieldPath = ah.i_2.a()
        // The filter built from the field path and the start date is split into path, operator and
        // value, and the two checks after it carry messages saying that path and operator must not
        // be null.
        val filter = com.google.firebase.firestore.b_2.a_2(fieldPath, after)
        val filterPath = filter.a
        kotlin.jvm.internal.i_2.x(filterPath, "Provided field path must not be null.")
        val operator = filter.b
        kotlin.jvm.internal.i_2.x(operator, "Provided op must not be null.")
        val internalPath = filterPath.a
        // According to the message thrown inside it, the true branch handles document-id paths:
        // array-contains operators are rejected there, and in or not-in values are converted
        // element by element into a single array value.
        val isKeyField = internalPath.u()
        val arrayContainsAny = ch.l_2.a_2.ARRAY_CONTAINS_ANY
        val inOp = ch.l_2.a_2.IN
        val notIn = ch.l_2.a_2.NOT_IN
        val arrayContains = ch.l_2.a_2.ARRAY_CONTAINS
        val firestore = query.b
        val value = filter.c
        val filterValue: ej.s_2
        if (isKeyField) {
            if (operator == arrayContains || operator == arrayContainsAny) {
                throw IllegalArgumentException("Invalid query. You can't perform '" + operator.c + "' queries on FieldPath.documentId().")
            }
            if (operator != inOp && operator != notIn) {
                filterValue = query.d(value)
            } else {
                com.google.firebase.firestore.d_2.f(value, operator)
                val arrayBuilder = ej.a_2.O()
                for (element in value as List<*>) {
                    val elementValue = query.d(element)
                    arrayBuilder.u()
                    ej.a_2.I(arrayBuilder.d, elementValue)
                }
                val valueBuilder = ej.s_2.f0()
                valueBuilder.w(arrayBuilder)
                filterValue = valueBuilder.s()
            }
        } else {
            // For other fields, in, not-in and array-contains-any values get an extra check first,
            // and the boolean passed on is true only for in and not-in.
            if (operator == inOp || operator == notIn || operator == arrayContainsAny) {
                com.google.firebase.firestore.d_2.f(value, operator)
            }
            filterValue = firestore.g.e(value, operator == inOp || operator == notIn)
        }
        val fieldFilter = ch.l_2.f(internalPath, operator, filterValue)
        // A singleton list is never empty, so this block always runs and the loop sees exactly one
        // filter.
        if (!Collections.singletonList(fieldFilter).isEmpty()) {
            val iterator = Collections.singletonList(fieldFilter).iterator()
            // validatedQuery collects filters while they are checked, and baseQuery keeps the
            // query from before the loop, so the final query adds fieldFilter only once.
            var validatedQuery: ch.c0_2 = query.a
            val baseQuery = validatedQuery
            while (iterator.hasNext()) {
                val current = iterator.next()
                val currentOp = current.a
                // An inequality filter must be on the same field as any existing inequality,
                // otherwise the formatted message names both fields. A first ordering, if one
                // exists, is passed with the field to a further check.
                if (current.g()) {
                    val inequalityField = validatedQuery.f()
                    val currentField = current.c
                    if (inequalityField != null && inequalityField != currentField) {
                        throw IllegalArgumentException(String.format("All where filters with an inequality (notEqualTo, notIn, lessThan, lessThanOrEqualTo, greaterThan, or greaterThanOrEqualTo) must be on the same field. But you have filters on '%s' and '%s'",
                            inequalityField.d(), currentField.d()))
                    }
                    val firstOrderBy = validatedQuery.d()
                    if (firstOrderBy != null) {
                        com.google.firebase.firestore.d_2.h(firstOrderBy, currentField)
                    }
                }
                val existingFilters: List<ch.m_2> = validatedQuery.d
                val ordinal = currentOp.ordinal
                val notEqual = ch.l_2.a_2.NOT_EQUAL
                val conflicting: List<ch.l_2.a_2>
                // The operator's ordinal selects which operators already in the query conflict
                // with it. Ordinals other than the five listed conflict with nothing.
                if (ordinal != 3) {
                    conflicting = when (ordinal) {
                        6 -> Arrays.asList(arrayContains, arrayContainsAny, notIn)
                        7 -> Arrays.asList(arrayContains, arrayContainsAny, inOp, notIn)
                        8 -> Arrays.asList(arrayContainsAny, inOp, notIn)
                        9 -> Arrays.asList(arrayContains, arrayContainsAny, inOp, notIn, notEqual)
                        else -> ArrayList()
                    }
                } else {
                    conflicting = Arrays.asList(notEqual, notIn)
                }
                // The search stops at the first conflicting operator in any existing filter. If
                // that operator equals the new one, the 'more than one' message is thrown; any
                // other match gives the 'cannot use with' message.
                var conflict: ch.l_2.a_2? = null
                search@ for (existing in existingFilters) {
                    for (existingFilter in existing.d()) {
                        if (conflicting.contains(existingFilter.a)) {
                            conflict = existingFilter.a
                            break@search
                        }
                    }
                }
                if (conflict != null) {
                    val opName = currentOp.c
                    if (conflict == currentOp) {
                        throw IllegalArgumentException("Invalid Query. You cannot use more than one '" + opName + "' filter.")
                    }
                    throw IllegalArgumentException("Invalid Query. You cannot use '" + opName + "' filters with '" + conflict.c + "' filters.")
                }
                validatedQuery = validatedQuery.c(current)
            }
            // The filtered query keeps the same firestore instance as the original.
            query = com.google.firebase.firestore.d_2(baseQuery.c(fieldFilter), firestore)
        }
        // Limits the result to 50 messages.
        val limitedQuery = com.google.firebase.firestore.d_2(query.a.h(50L), query.b)
        limitedQuery.g()

        // Fetch once through a snapshot listener
        val resultSource = TaskCompletionSource<Any?>()
        // resultSource receives the fetched snapshot, and registrationSource holds the value
        // returned by the listen call. Both are given to the ah.q_2 listener so it can complete
        // the result.
        val registrationSource = TaskCompletionSource<Any?>()
        val listenOptions = ch.k_2.a_2()
        listenOptions.a = true
        listenOptions.b = true
        listenOptions.c = true
        registrationSource.setResult(limitedQuery.b(jh.g_2.b, listenOptions, ah.q_2(resultSource, registrationSource)))
        val task = resultSource.task
        val mapper = MessageListMapper(repo, emitter, roomId)
        // On success the snapshot goes to MessageListMapper together with the repository, the
        // emitter and the room id. A failure is forwarded to EmitterFailureListener with the same
        // emitter.
        task.addOnSuccessListener(SuccessCallback(0, mapper)).addOnFailureListener(EmitterFailureListener(emitter, 1))
    }


    /**
     * The task argument is never read, since both config tasks come from the fields. The result is
     * a Task of false when no fetch is needed, or otherwise the fetch continued on the source's
     * executor by SettingsContinuation.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = metaA as SettingsSource
        val serverConfig = metaB as com.google.android.gms.tasks.Task<*>
        val localConfig = metaC as com.google.android.gms.tasks.Task<*>

        // A failed or empty server response leaves nothing to compare, so nothing is fetched.
        if (!serverConfig.isSuccessful || serverConfig.result == null) {
            return Tasks.forResult(false)
        }
        val serverResponse = serverConfig.result as SettingsResponse
        // A failed local read or a null local response leads to a fetch. For example, server id 7
        // and local id 7 return false, while local id 6 fetches.
        if (localConfig.isSuccessful) {
            val localResponse = localConfig.result as SettingsResponse?
            if (localResponse != null && serverResponse.configId == localResponse.configId) {
                return Tasks.forResult(false)
            }
        }
        return source.repository.fetch(serverResponse).continueWith(source.executor, SettingsContinuation(source))
    }


    /**
     * Receives the newly obtained token and always resolves to that same token.
     */
    override fun then(o: Any?): Task<Any?> {
        val firebaseMessaging = metaA as FirebaseMessaging
        val senderId = metaB as String
        val cachedTokenEntry = metaC as com.google.firebase.messaging.a_2.a_3?
        val newToken = o as String
        val tokenStore = FirebaseMessaging.c(firebaseMessaging.d)
        val firebaseApp = firebaseMessaging.a
        firebaseApp.b()
        // The default app adds an empty label, so with sender "123" the key is "|T|123|*". Other
        // apps put firebaseApp.g() before the first bar.
        val appLabel = if ("[DEFAULT]" == firebaseApp.b) "" else firebaseApp.g()
        val installationId = firebaseMessaging.j.a()
        // The encoded entry holds the current time, the token and the installation id, and nothing
        // is written when encoding returns null. The write and commit happen while the store's
        // lock is held.
        synchronized(tokenStore) {
            val encodedEntry = com.google.firebase.messaging.a_2.a_3.a(System.currentTimeMillis(), newToken, installationId)
            if (encodedEntry != null) {
                val editor = tokenStore.a.edit()
                editor.putString("$appLabel|T|$senderId|*", encodedEntry)
                editor.commit()
            }
        }
        // Only a new token, or the first one when nothing was cached, triggers the intent, and
        // only for the default app.
        if (cachedTokenEntry == null || newToken != cachedTokenEntry.a) {
            firebaseApp.b()
            if ("[DEFAULT]" == firebaseApp.b) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    firebaseApp.b()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: ${firebaseApp.b}")
                }
                val newTokenIntent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                newTokenIntent.putExtra("token", newToken)
                NotificationSettingItemModel(firebaseMessaging.d).send(newTokenIntent)
            }
        }
        return Tasks.forResult<Any?>(newToken)
    }

    /**
     * Takes the room id first and swaps the arguments so that metaA is the Date and metaB the room
     * id, as subscribe expects.
     */
    constructor(second: String, first: java.util.Date, third: FirestoreCommentRepository) : this(first, second, third)
}
