/*
 * Adapts one target object to many unrelated callback interfaces: activity results, Tasks
 * continuations, RxJava consumers, predicates, functions and sources, billing product results,
 * Firebase component and deferred-provider hooks, media listener events, menu clicks and email
 * entry. Each override casts target to the type its case needs, and most also switch on tag. The
 * tag chosen at construction must therefore match both the interface the callback is handed to and
 * the kind of target, or the cast throws ClassCastException. Several overrides ignore tag and
 * assume a single target type.
 */
package app.core

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.v0_2
import androidx.fragment.app.h_2
import androidx.media3.exoplayer.source.l_2
import authinterop.TokenProvider
import billing.ProductsEvent
import callbacks.TaggedConsumer
import campaign.CampaignEntry
import chat.BlockResultCallback
import app.messenger.cells.MessageCellModel.MessageActions
import checks.CheckController
import checks.DefaultToken
import checks.TokenResult
import colorspace.DoubleTransfer
import colorspace.RgbModel
import colorspace.TransferCurve
import com.android.billingclient.api.c_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.chip.ChipGroup
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.sytazo.app.R
import com.sytazo.app.global.IAPService
import com.sytazo.app.models.Contact
import com.sytazo.app.models.User
import com.sytazo.app.ui.auth.AuthScreen
import com.sytazo.app.ui.messenger.MessengerActivity
import com.sytazo.app.ui.messenger.MessengerViewModel
import common.Globals
import components.ComponentLookup
import components.InstanceFactory
import contacts.ContactColumns
import crashnative.NativeComponent
import crashnative.NativeComponentProxy
import credentials.CredentialsProvider
import deferred.DeferredValue
import deferred.ValueProvider
import dialogs.UserDialogs
import enums.EnumOrdinals
import eventset.ListenerGroup
import fetch.CampaignsResponse
import fetch.ImpressionList
import guard.SyncGuard
import holders.ValueRef
import interop.ProviderHolder
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import listeners.ListenerQueue
import listeners.ListenerRegistry
import listeners.ListenerTask
import logging.AppLog
import login.EmailLoginScreen
import app.account.MagicLinkDialogs
import math.MathUtil
import messaging.CampaignCache
import messaging.ImpressionStore
import messaging.MessageStreamManager
import playback.PlaybackState
import report.ReportFragment
import responses.ResponseListener
import results.ResultListener
import rooms.RoomDialogs
import runtime.ValueState
import rxcore.OptionalSource
import rxfunctions.ValueConsumer
import rxfunctions.ValueFunction
import rxfunctions.ValuePredicate
import rxmaybe.ChainedMaybe
import rxmaybe.EmptyMaybe
import session.SessionStore
import app.token.Token
import tokens.TokenSource
import transport.EventUploader

// One class serving many callback interfaces; the tag selects the behaviour.
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val tag: Int
) : ActivityResultCallback<Any>,
    DoubleTransfer,
    ListenerGroup.Event,
    l_2.a_2,
    SyncGuard.CriticalSection,
    SuccessContinuation<Any?, Any?>,
    DeferredValue.Handler,
    Continuation<Any?, Any?>,
    ValueConsumer,
    ValuePredicate,
    ListenerQueue.Dispatcher,
    ResponseListener,
    ObservableOnSubscribe<Any>,
    MagicLinkDialogs.EmailCallback,
    v0_2.a_2,
    ChipGroup.c_2,
    InstanceFactory,
    ValueFunction
{
    // Ignores tag: reads the function held in the ValueState at the moment of each call and passes
    // p0 to it, so replacing the state's value changes the handler without building a new
    // callback.
    override fun a(p0: Any?) {
        (target as ValueState<*>).value.let { block ->
            (block as (Any?) -> Any?)(p0)
        }
    }

    // Tag 0 caches a response, 1 completes a task, 2 clears cached impressions, 3 starts
    // impression cleanup, and any other tag only logs.
    override fun accept(p0: Any?)
    {
        when(tag)
        {
            0 -> (target as CampaignCache).cached = p0 as CampaignsResponse
            // Completes the task with p0; the Tasks API throws IllegalStateException if the source
            // was already completed.
            1 -> (target as TaskCompletionSource<Any?>).setResult(p0)
            2 -> {
                (target as ImpressionStore).cachedImpressions = EmptyMaybe.INSTANCE as OptionalSource<ImpressionList>
            }
            // Collects the id of every campaign in the response and passes the set, with the
            // impression store, to a TaggedConsumer with tag 8 that is applied to the stored
            // impressions.
            3 -> {
                val response = p0 as CampaignsResponse
                val streamManager = target as MessageStreamManager
                val nonActiveCamps = streamManager.impressionStore
                val toClearImpressions = HashSet<String>()

                for(campaign in response.campaigns())
                {
                    // Payload case 1 reads the vanilla payload and any other case reads the
                    // experimental one; for one vanilla campaign with id A and one experimental
                    // with id B the set becomes {A, B}.
                    val key = if(EnumOrdinals.same(campaign.payloadCase(), 1))
                    {
                        campaign.vanillaPayload().campaignId()
                    }
                    else
                    {
                        campaign.experimentalPayload().campaignId()
                    }
                    toClearImpressions.add(key)
                }

                Globals.logDebug("Potential impressions to clear: $toClearImpressions")
                val flowable = nonActiveCamps.getAll().orDefault(ImpressionStore.EMPTY)
                val consumer = TaggedConsumer(8, nonActiveCamps, toClearImpressions)
                ChainedMaybe(flowable, consumer).subscribe()
            }
            else -> {
                // Any other tag: target is the campaign and p0 says whether it was already
                // impressed; payload cases other than 1 and 2 log nothing.
                val campaign = target as CampaignEntry
                val campIsImpressed = p0 as Boolean
                if(EnumOrdinals.same(campaign.payloadCase(), 1))
                {
                    Globals.logInfo(String.format("Already impressed campaign %s ? : %s", campaign.vanillaPayload().campaignName(), campIsImpressed))
                }
                else if(EnumOrdinals.same(campaign.payloadCase(), 2))
                {
                    Globals.logInfo(String.format("Already impressed experiment %s ? : %s", campaign.experimentalPayload().campaignName(), campIsImpressed))
                }
            }
        }
    }

    // Tag 15 forwards a failure to the task source; every other tag ignores p0 and returns the
    // target campaign.
    override fun apply(p0: Any?): Any?
    {
        return when(tag)
        {
            15 -> {
                val source = target as TaskCompletionSource<Any?>
                val e = p0 as Throwable
                // setException accepts only an Exception, so a Throwable such as an Error is
                // wrapped in a RuntimeException that keeps it as the cause.
                if(e is Exception)
                    source.setException(e)
                else source.setException(RuntimeException(e) as Exception)
                EmptyMaybe.INSTANCE
            }
            else -> {
                val campaign = target as CampaignEntry

                return campaign
            }
        }
    }

    // Ignores tag; cleans up the uploader's store inside the critical section and returns null
    // because nothing is produced.
    override fun execute(): Any?
    {
        (target as EventUploader).store.cleanUp()
        return null
    }

    override fun dispatch(p0: Any?, p1: ListenerTask.Result)
    {
        val task = target as ListenerTask

        val listener = p0 as OnFailureListener
        // The task is removed from the registry before the listener runs, so it is gone even if
        // onFailure throws.
        ListenerRegistry.INSTANCE.remove(task)
        listener.onFailure(p1.error)
    }

    // Ignores tag: when p0.a is 0 it logs the product count and posts a ProductsEvent with the
    // list to service.events; any other value is only logged and no event is posted.
    override fun onProductsResult(p0: c_2, p1: ArrayList<*>)
    {
        val service = target as IAPService
        if (p0.a == 0) {
            AppLog.log("subs product " + p1.size)
            service.events.post(ProductsEvent(p1))
        } else {
            AppLog.log(p0.a.toString())
        }
    }

    override fun create(p0: ComponentLookup): Any?
    {
        return when(tag)
        {
            // Tag 0 returns the target itself without using the lookup; every other tag hands the
            // registrar and the lookup to the registrar's static a.
            0 ->  target
            else -> FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, p0)
        }

    }

    override fun onEmailEntered(p0: String) {
        when(tag)
        {
            // Tag 24 routes the email to AuthScreen and every other tag to EmailLoginScreen; the
            // string is passed unchanged.
            24 -> (target as AuthScreen).onLoginEmailClick(p0)

            else -> (target as EmailLoginScreen).onLoginEmailClick(p0)

        }
    }

    override fun invoke(p0: Any?)
    {
        when(tag)
        {
            // Tag 4 calls l() on the listener and then H with the current loading flag, in that
            // order; tag 5 passes the metadata target to n and every other tag passes the target
            // to a.
            4 -> {
                val playbackState = target as PlaybackState
                val callback = p0 as androidx.media3.common.p_2.c_2

                callback.l()
                callback.H(playbackState.loading)
            }
            5 -> {
                val metadata = target as androidx.media3.common.m_2
                (p0 as androidx.media3.common.p_2.c_2).n(metadata)
            }
            else -> {
                val size = target as androidx.media3.common.y_2
                (p0 as androidx.media3.common.p_2.c_2).a(size)
            }
        }
    }

    // p0.get() reads the deferred value; tag 11 stores a native component in the proxy, tag 13
    // stores a token provider, and every other tag installs the provider into the credentials.
    override fun onAvailable(p0: ValueProvider)
    {
        when(tag)
        {
            11 -> {
                val proxy = target as NativeComponentProxy
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d(
                        "FirebaseCrashlytics",
                        "Crashlytics native component now available.",
                        null
                    )
                }
                val component = p0.get() as NativeComponent
                proxy.component.set(component)            }
            13 -> {
                val holder = target as ProviderHolder
                val provider = p0.get()
                holder.provider.set(provider as TokenProvider)
            }
            else -> {
                val credentials = target as CredentialsProvider
                // Locking credentials makes the provider swap, refresh and listener registration
                // one step for other code that synchronizes on the same object; refresh runs
                // before the listener is added.
                synchronized(credentials) {
                    credentials.provider = p0.get() as TokenProvider
                    credentials.refresh()
                    credentials.provider.addListener(credentials.listener)
                }
            }
        }
    }

    override fun transfer(d: Double): Double
    {
        return when(tag)
        {
            1 -> {
                val rgb = target as RgbModel
                val next =
                    MathUtil.clamp(d, rgb.min, rgb.max)
                // With min 0 and max 1, an input of 1.3 is clamped to 1.0 before the model's
                // transfer function sees it.
                rgb.transferFunction.transfer(next)
            }
            else -> {
                val curve = target as TransferCurve
                val p = curve.threshold
                // Inputs at or above the threshold take the power branch: with threshold 0.04,
                // scale 1, offset 0, exponent 2 and powerOffset 0, d = 0.5 gives 0.25; with
                // linearScale 0.5 and linearOffset 0, d = 0.02 gives 0.01.
                if (d >= p) {
                    Math.pow(curve.scale * d + curve.offset, curve.exponent) + curve.powerOffset
                } else {
                    curve.linearScale * d + curve.linearOffset
                }
            }
        }
    }

    override fun onMenuItemClick(p0: MenuItem)
    {
        when(tag)
        {
            // Tag 26 reacts only to the delete item, passing the message to its listener; any
            // other item does nothing.
            26 -> {
                val actions = target as MessageActions
                if (p0.itemId == R.id.menuDelete) {
                    actions.listener.onDeleteMessage(actions.message)
                }
            }
            else -> {
                // Every other tag handles the messenger activity's menu items; ids not matched
                // below are ignored.
                val activity = target as MessengerActivity

                activity.run {

                    when (p0.itemId) {
                        R.id.menuArchive -> activity.viewModel.run {
                            this as MessengerViewModel
                            archived()
                        }

                        // The current user value may be null; it is passed with the activity and a
                        // BlockResultCallback bound to it.
                        R.id.menuBlock -> UserDialogs.showBlock(
                            activity.viewModel.run {
                                this as MessengerViewModel
                                userData.value
                            } as User?,
                            this,
                            BlockResultCallback(activity)
                        )

                        R.id.menuDelete -> RoomDialogs.showDelete(
                            activity,
                            (Globals.sessionStore as SessionStore).currentId(),
                            activity.viewModel.run {
                                this as MessengerViewModel
                                room.value
                            }
                        )

                        R.id.menuReport -> {

                            // The report fragment is created for the current user and shown on the
                            // activity's fragment manager under the tag ReportFragment.
                            activity.supportFragmentManager.apply {
                                ReportFragment.run {
                                    newInstance(
                                        activity.viewModel.run {
                                            this as MessengerViewModel
                                            userData.value
                                        } as User?
                                    )
                                        .show(this@apply, "ReportFragment")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Ignores tag: runs one query over the contacts Data table sorted by CONTACT_ID, merges rows
    // into contacts, emits them only after the cursor is closed, then completes; all work happens
    // on the subscribing thread.
    override fun subscribe(p0: ObservableEmitter<Any>)
    {
        val cResolver =  target as ContentResolver

        val contacts = HashMap<Long, Contact?>()

        val cursor =
            cResolver.query(
                ContactsContract.Data.CONTENT_URI,
                ContactColumns.PROJECTION,
                null,
                null,
                ContactsContract.Data.CONTACT_ID
            )

        // If query returns null the !! throws, and Observable.create delivers that to the
        // subscriber as an error; an empty cursor skips the loop and just completes.
        cursor!!.moveToFirst()

        val cidIdx: Int = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
        val inVisibleIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.IN_VISIBLE_GROUP)
        val nameIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
        val starredIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.STARRED)
        val photoIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
        val thumbIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
        val typeIdx: Int = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
        val dataIdx: Int = cursor.getColumnIndex(ContactsContract.Data.DATA1)
        val accountIdx: Int = cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)

        // one row per data item; rows of the same contact are merged into one Contact
        while (!cursor.isAfterLast)
        {
            // Rows of one contact are adjacent because of the sort, but the map lookup merges them
            // regardless of order.
            val cid = cursor.getLong(cidIdx)
            var c: Contact? = contacts[cid]
            if (c == null)
            {
                // Contact-level fields come from the first row seen for the contact; later rows
                // only add emails or phone numbers, and null or empty strings leave a field at its
                // default.
                c = Contact(cid).apply {
                    run {
                        inVisibleGroup = cursor.getInt(inVisibleIdx)
                        cursor.getString(nameIdx)?.apply{
                            if(isNotEmpty())
                                displayName = this
                        }
                        starred = (cursor.getInt(starredIdx) != 0)

                        cursor.getString(photoIdx)?.apply {
                            if(isNotEmpty())
                                photo = Uri.parse(this)
                        }
                        cursor.getString(thumbIdx)?.apply {
                            if(isNotEmpty())
                                thumbnail = Uri.parse(this)
                        }
                        cursor.getString(accountIdx)?.apply {
                            if(isNotEmpty())
                                accountType = this
                        }

                        contacts[cid] = this
                    }
                }
            }

            // Rows of other MIME types add nothing beyond creating the contact entry.
            when (cursor.getString(typeIdx))
            {
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                    val emailAddress = cursor.getString(dataIdx)
                    if (emailAddress?.isNotEmpty() == true)
                    {
                        c!!.emails.add(emailAddress)
                    }
                }
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                    val phoneNum = cursor.getString(dataIdx)
                    if (phoneNum?.isNotEmpty() == true)
                    {
                        // Only whitespace is removed: +1 555 010 9999 becomes +15550109999, while
                        // dashes and parentheses stay.
                        val appropCidRegex = Pattern.compile("\\s+")
                        val replaceSpaces = appropCidRegex.matcher(phoneNum).replaceAll("")
                        c!!.phoneNumbers.add(replaceSpaces)
                    }
                }
            }

            cursor.moveToNext()
        }

        cursor.close()

        // HashMap iteration order is unspecified, so contacts are not emitted in CONTACT_ID order.
        for (id in contacts.keys)
        {
            val c = contacts[id]
            if (c != null)
            {
                p0.onNext(c)
            }
        }

        p0.onComplete()
    }

    // Tag 16 keeps campaigns whose time window contains now; every other tag tests whether p0 has
    // the same id as the user in the ref.
    override fun test(p0: Any?): Boolean
    {
        return when(tag)
        {
            16-> {
                val streamManager = target as MessageStreamManager
                val campaign = p0 as CampaignEntry
                var isBtwnCampDateRange = true

                // In test mode every campaign passes regardless of dates; otherwise payload cases
                // other than 1 and 2 fail.
                if(streamManager.testMode.enabled.not())
                {
                    isBtwnCampDateRange = false
                    if (EnumOrdinals.same(campaign.payloadCase(), 1))
                    {
                        val startDate = campaign.vanillaPayload().startTime()
                        val endDate = campaign.vanillaPayload().endTime()
                        val currentTime = streamManager.clock.now()
                        // Both bounds are exclusive: with start 1000 and end 2000, now 1500 passes
                        // while now 1000 or 2000 fails.
                        if (currentTime > startDate && currentTime < endDate)
                        {
                            isBtwnCampDateRange = true
                        }
                    }
                    else if (EnumOrdinals.same(campaign.payloadCase(), 2))
                    {
                        val startDate = campaign.experimentalPayload().startTime()
                        val endDate = campaign.experimentalPayload().endTime()
                        val currentTime = streamManager.clock.now()
                        if (currentTime > startDate && currentTime < endDate)
                        {
                            isBtwnCampDateRange = true
                        }
                    }
                }

                isBtwnCampDateRange

            }
            else -> {
                (target as ValueRef).value.run {
                    // If the ref holds null the right side is null, so the test passes only when
                    // p0's id is null too.
                    this as User?

                    (p0 as User).id == this?.id
                }

            }
        }

    }

    // Tag 12 counts the latch down whatever the task outcome and returns null, so a waiting thread
    // resumes on success or failure; every other tag reads a registration result bundle.
    override fun then(p0: Task<Any?>): Any?
    {
        return when(tag)
        {
            12 -> {
                val latch =  target as CountDownLatch

                latch.countDown()

                null
            }
            else -> {
                // getResult rethrows an IOException failure as is; other failures surface as
                // RuntimeExecutionException.
                val result = p0.getResult(IOException::class.java) as Bundle?
                if (result == null)
                {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                else
                {
                    // Keys are checked in the order registration_id, unregistered, error: a bundle
                    // with only error RST throws INSTANCE_ID_RESET, another error value becomes
                    // the message, and an empty bundle logs a warning and throws
                    // SERVICE_NOT_AVAILABLE.
                    var string = result.getString("registration_id") ?: null
                    if (string == null) {
                        string = result.getString("unregistered")
                        if (string == null) {
                            val string2 = result.getString("error")
                            if ("RST" == string2) {
                                throw IOException("INSTANCE_ID_RESET")
                            } else if (string2 != null) {
                                throw IOException(string2)
                            } else {
                                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                                throw IOException("SERVICE_NOT_AVAILABLE")
                            }
                        }
                    }
                    string
                }
            }
        }
    }

    // Tag 10 installs a fresh token on the controller, schedules its refresh and notifies
    // listeners; every other tag returns an already completed task holding the target.
    override fun then(p0: Any?): Task<Any?> {
       return  when(tag)
        {
            10 -> {
                val controller = target as CheckController

                val token = p0 as Token
                controller.executor.execute(h_2(14, controller, token) )
                controller.currentToken = token

                val scheduler = controller.refreshScheduler

                // A token that is already a DefaultToken is used directly; any other is parsed
                // from its raw value.
                val parsed = if (token is DefaultToken) token else DefaultToken.parse(token.rawValue())

                // refresh halfway through the validity plus five minutes, but at least a minute before expiry
                scheduler.nextRefreshMillis = parsed.issuedAtMillis + (parsed.validityMillis * 0.5).toLong() + 300000L
                val nextCallTime  = scheduler.nextRefreshMillis
                val nextMaxCall = parsed.issuedAtMillis + parsed.validityMillis
                // Issued at 0 with validity 3,600,000 ms: 1,800,000 + 300,000 = 2,100,000 stays
                // below expiry. With validity 400,000: 200,000 + 300,000 = 500,000 exceeds
                // 400,000, so the refresh moves to 340,000.
                if (nextCallTime > nextMaxCall)
                {
                    scheduler.nextRefreshMillis = nextMaxCall - 60000L
                }
                if (scheduler.shouldSchedule())
                {
                    val timer = scheduler.timer
                    val delay = scheduler.nextRefreshMillis
                    timer.schedule(delay - System.currentTimeMillis())
                }

                // Token listeners are notified before result listeners, which receive the token
                // wrapped in a TokenResult.
                for (listener in controller.tokenListeners as ArrayList<TokenSource.Listener>)
                {
                    listener.onChanged()
                }

                val tokenResult = TokenResult.of(token)
                for (listener in controller.resultListeners as ArrayList<ResultListener>)
                {
                    listener.onResult(tokenResult)
                }

                Tasks.forResult<Any?>(token)
            }
            else -> {
                Tasks.forResult<Any?>(target as com.google.firebase.remoteconfig.internal.a_2.a_3)

            }
        }
    }
}
