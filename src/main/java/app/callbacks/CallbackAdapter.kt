/*
 * Adapts one object to many unrelated callback interfaces: video track selection, an in-app
 * messaging campaign fetch, transport upload steps, message display, playback analytics listeners,
 * config listener registration, menu clicks and RPC call creation. Each callback method casts
 * target and payload to the types its own interface needs. An instance therefore only works for
 * the callback its creator built it for, and any other call fails with a ClassCastException. Where
 * one method serves several cases, kind picks the branch. No state is kept between calls: every
 * method reads the three constructor values and delegates to the objects they hold.
 */
package app.callbacks

import accessibility.AccessibilityCommand
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.v0_2
import androidx.media3.common.h_2
import androidx.media3.common.p_2
import booster.BoosterSheet
import campaigns.CampaignServiceGrpc
import campaigns.CampaignsRequest
import campaigns.CampaignsResponse
import campaigns.ImpressionList
import campaigns.RequestingAppInfo
import app.gradient.setClickAction
import app.gradient.setDebouncedClick
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.o0_2
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.ui.event.PreviewViewModel
import com.stripe.android.view.PaymentMethodsAdapter
import config.ConfigRegistrar
import app.ui.binding.ReasonDialogBinding
import deferred.DeferredValue
import deferred.ValueProvider
import app.di.AppComponent
import display.DisplayCallbacks
import app.event.participants.DeleteEventReference
import app.event.participants.ParticipantRemoveRef
import app.event.participants.ParticipantViewHolder
import app.event.participants.PreviewEventFragment
import app.event.participants.SetHasHostRef
import app.event.participants.SwitchHostReference
import app.event.participants.UpdateEventRef
import events.EventsChanged
import functions.Mapper
import grpcsupport.CallProvider
import interop.ListenerRegistry
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import listeners.ExecutorListener
import mediautil.ListenerDispatcher
import menus.OptionsMenu
import messagedisplay.MessageDisplay
import messagemodel.MessageModel
import messaging.InstallationResult
import messaging.MessageStreamManager
import metrics.DroppedEvent
import protoutil.ProtoMarshallers
import rpc.ManagedRpcChannel
import rpc.RpcDeadline
import rpc.RpcMethod
import scheduling.EventUploader
import app.account.ClearAndSubmitListener
import app.account.DismissAction
import app.account.DismissAfterCallbackAction
import app.account.EventSheetsKt
import app.account.SelectEventAction
import app.account.SubmitFeedbackListener
import source.MediaLoadInfo
import stubs.CallHelpers
import synchronization.Guard
import targeting.DeviceSignals
import trackselection.DefaultSelector
import transport.TransportTarget
import app.util.ViewUtils

/**
 * kind, target and payload are fixed at construction. kind is read only by execute, invoke and
 * onMenuItemClick, where 7, 0 to 2 and 13 select branches and every other value falls to the
 * default branch.
 */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) :
    ListenerDispatcher.Event,
    ListenerDispatcher.FinishedEvent,
    DefaultSelector.TrackInfo.Factory,
    OptionsMenu.OnItemClickListener,
    Guard.CriticalSection,
    DeferredValue.Handler,
    Continuation<Any?, Any?>,
    FirebaseInAppMessagingDisplay,
    Mapper,
    v0_2.a_2,
    AccessibilityCommand {

    /**
     * Returns one VideoTrackInfo per format in the group, in index order, each flagged as within
     * constraints or not. target must be DefaultSelector.Parameters and payload an IntArray
     * indexed by renderer.
     */
    override fun buildVideoTracks(
        rendererIndex: Int,
        group: androidx.media3.common.u_2,
        formatSupport: IntArray
    ): o0_2<*> {
        val params = target as DefaultSelector.Parameters
        val mixedMimeTypeSupports = payload as IntArray
        // selectedFormat is the payload entry for this renderer and is passed unchanged to every
        // track built below.
        val selectedFormat = mixedMimeTypeSupports[rendererIndex]
        val maxVideoWidth = params.viewportWidth
        val maxVideoHeight = params.viewportHeight
        // Smallest pixel count among formats that still fill the viewport
        val maximumVideoBitrate = if (maxVideoWidth != Integer.MAX_VALUE && maxVideoHeight != Integer.MAX_VALUE) {
            // Stays Integer.MAX_VALUE when no format fills the viewport, which also lets every
            // track pass.
            var bitrateLimit = Integer.MAX_VALUE
            for (i in 0 until group.c) {
                val format = group.t[i]
                // Formats whose O1 or P1 is zero or negative are skipped and cannot set the limit.
                if (format.O1 > 0 && format.P1 > 0) {
                    var w = maxVideoWidth
                    var h = maxVideoHeight
                    // When orientation may change and the format's O1 > P1 relation differs from
                    // the viewport's width > height relation, the viewport sides are swapped
                    // before fitting.
                    if (params.viewportOrientationMayChange && format.O1 > format.P1 != maxVideoWidth > maxVideoHeight) {
                        val temp = w
                        w = h
                        h = temp
                    }
                    // Fits the format's O1:P1 ratio inside the viewport and rounds the derived
                    // side up with (a + b - 1) / b. Example: viewport 1920x1080 and O1=1920,
                    // P1=1080 give 1920*1080 >= 1080*1920, so the bound is 1920 by (1080*1920 +
                    // 1919) / 1920 = 1080.
                    val boundingSize = if (format.O1 * h >= format.P1 * w) {
                        val boundingWidth = w
                        val boundingHeight = (format.P1 * w + format.O1 - 1) / format.O1
                        Point(boundingWidth, boundingHeight)
                    } else {
                        val boundingWidth = (format.O1 * h + format.P1 - 1) / format.P1
                        val boundingHeight = h
                        Point(boundingWidth, boundingHeight)
                    }
                    val lowerBitrate = format.O1 * format.P1
                    // Allows 2% slack: (1920 * 0.98).toInt() is 1881 and (1080 * 0.98).toInt() is
                    // 1058, so the format above qualifies while O1=1280, P1=720 fails. The
                    // smallest qualifying O1*P1 product is kept.
                    if (format.O1 >= (boundingSize.x * 0.98f).toInt() &&
                        format.P1 >= (boundingSize.y * 0.98f).toInt() &&
                        lowerBitrate < bitrateLimit
                    ) {
                        bitrateLimit = lowerBitrate
                    }
                }
            }
            bitrateLimit
        } else {
            Integer.MAX_VALUE
        }

        val tracks = com.google.common.collect.u_2.a_2<DefaultSelector.VideoTrackInfo>()
        for (trackGroupIndex in 0 until group.c) {
            // The value from b() of each format is compared with the limit; a value of -1 fails
            // whenever a limit exists.
            val bitrate = group.t[trackGroupIndex].b()
            val withinConstraints = maximumVideoBitrate == Integer.MAX_VALUE ||
                (bitrate != -1 && bitrate <= maximumVideoBitrate)
            val trackSupport = formatSupport[trackGroupIndex]
            tracks.c(
                DefaultSelector.VideoTrackInfo(
                    rendererIndex,
                    group,
                    trackGroupIndex,
                    params,
                    trackSupport,
                    selectedFormat,
                    withinConstraints
                )
            )
        }
        return tracks.h()
    }

    /**
     * Fetches eligible campaigns with a blocking unary RPC and returns a CampaignsResponse whose
     * expiration lies in a bounded window. target must be a MessageStreamManager, payload an
     * ImpressionList and t an InstallationResult. It blocks the calling thread until the response
     * arrives, the call fails or the deadline passes.
     */
    override fun apply(t: Any?): Any? {
        val manager = target as MessageStreamManager
        val impressions = payload as ImpressionList
        val installation = t as InstallationResult
        val apiClient = manager.apiClient
        ViewUtils.logi("Fetching campaigns from service.")
        val installer = apiClient.providerInstaller
        // Failures to update the security provider are printed and ignored, so the fetch still
        // goes ahead.
        try {
            ProviderInstaller.installIfNeeded(installer.context)
        } catch (e4: GooglePlayServicesNotAvailableException) {
            e4.printStackTrace()
        } catch (e4: GooglePlayServicesRepairableException) {
            e4.printStackTrace()
        }
        val grpcClient = apiClient.grpcClientProvider.get()
        val requestBuilder = CampaignsRequest.newBuilder()
        val firebaseApp = apiClient.firebaseApp
        // checkNotDeleted throws if the app instance was deleted, aborting before anything is
        // sent.
        firebaseApp.checkNotDeleted()
        val projectNumber = firebaseApp.options.gcmSenderId
        requestBuilder.u()
        CampaignsRequest.setProjectNumber(requestBuilder.d as CampaignsRequest, projectNumber)
        val alreadySeen = impressions.getAlreadySeenCampaignsList()
        requestBuilder.u()
        CampaignsRequest.addAllAlreadySeenCampaigns(requestBuilder.d as CampaignsRequest, alreadySeen)
        val signalsBuilder = DeviceSignals.newBuilder()
        // Device signals carry the SDK level, the default locale string and the default time zone
        // ID, for example "33", "en_US" and "UTC".
        val platformVersion = Build.VERSION.SDK_INT.toString()
        signalsBuilder.u()
        DeviceSignals.setPlatformVersion(signalsBuilder.d as DeviceSignals, platformVersion)
        val languageCode = Locale.getDefault().toString()
        signalsBuilder.u()
        DeviceSignals.setLanguageCode(signalsBuilder.d as DeviceSignals, languageCode)
        val id = TimeZone.getDefault().id
        signalsBuilder.u()
        DeviceSignals.setTimeZone(signalsBuilder.d as DeviceSignals, id)
        val context: Context = apiClient.application
        var versionName: String?
        try {
            // A missing package is logged and leaves versionName null. Null or empty versions are
            // left out of the signals instead of being sent as empty strings.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
        } catch (e4: PackageManager.NameNotFoundException) {
            Log.e("FIAM.Headless", "Error finding versionName : " + e4.message)
            versionName = null
        }
        if (!TextUtils.isEmpty(versionName)) {
            signalsBuilder.u()
            DeviceSignals.setAppVersion(signalsBuilder.d as DeviceSignals, versionName)
        }
        val signals = signalsBuilder.s() as DeviceSignals
        requestBuilder.u()
        CampaignsRequest.setClientSignals(requestBuilder.d as CampaignsRequest, signals)
        val appInfoBuilder = RequestingAppInfo.newBuilder()
        val appFirebase = apiClient.firebaseApp
        appFirebase.checkNotDeleted()
        val applicationId = appFirebase.options.applicationId
        appInfoBuilder.u()
        RequestingAppInfo.setGmpAppId(appInfoBuilder.d as RequestingAppInfo, applicationId)
        // The installation ID and its token identify this app instance in the request.
        val installationId = installation.getInstallationId()
        appInfoBuilder.u()
        RequestingAppInfo.setAppInstanceId(appInfoBuilder.d as RequestingAppInfo, installationId)
        val token = installation.getTokenResult().getToken()
        appInfoBuilder.u()
        RequestingAppInfo.setAppInstanceIdToken(appInfoBuilder.d as RequestingAppInfo, token)
        val appInfo = appInfoBuilder.s() as RequestingAppInfo
        requestBuilder.u()
        CampaignsRequest.setRequestingClientApp(requestBuilder.d as CampaignsRequest, appInfo)
        val request = requestBuilder.s() as CampaignsRequest
        val stub = grpcClient.stub
        val unit = TimeUnit.MILLISECONDS
        val callOptions = stub.callOptions
        // 30000 ms becomes a 30-second deadline, attached to the call options below.
        val deadline = RpcDeadline(unit.toNanos(30000L))
        val deadlineOptions = io.grpc.b_2(callOptions)
        deadlineOptions.a = deadline
        val channel = stub.channel
        kotlin.jvm.internal.i_2.w(channel, "channel")
        // The method descriptor is created lazily with double-checked locking on the service
        // class. The static field is read again under the lock, so concurrent first callers build
        // and publish only one instance; later calls reuse it.
        var method: RpcMethod<CampaignsRequest, CampaignsResponse>? = CampaignServiceGrpc.fetchCampaignsMethod
        if (method == null) {
            synchronized(CampaignServiceGrpc::class.java) {
                method = CampaignServiceGrpc.fetchCampaignsMethod
                if (method == null) {
                    val methodType = RpcMethod.MethodType.UNARY
                    val fullMethodName = RpcMethod.generateFullMethodName(
                        "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                        "FetchEligibleCampaigns"
                    )
                    val defaultRequest = CampaignsRequest.getDefaultInstance()
                    val requestMarshaller = ProtoMarshallers.Marshaller(defaultRequest)
                    val defaultResponse = CampaignsResponse.getDefaultInstance()
                    val responseMarshaller = ProtoMarshallers.Marshaller(defaultResponse)
                    method = RpcMethod<CampaignsRequest, CampaignsResponse>(
                        methodType,
                        fullMethodName,
                        requestMarshaller,
                        responseMarshaller,
                        true
                    )
                    CampaignServiceGrpc.fetchCampaignsMethod = method
                }
            }
        }
        // A waiting executor with the blocking stub type makes the call's callbacks run on this
        // thread inside waitAndDrain.
        val executor = CallHelpers.WaitingExecutor()
        val stubType = CallHelpers.StubType.BLOCKING
        val blockingOptions = deadlineOptions.b(CallHelpers.STUB_TYPE_OPTION, stubType)
        val executorOptions = io.grpc.b_2(blockingOptions)
        executorOptions.b = executor
        val call = channel.newCall(method, executorOptions)
        var interrupted = false
        val response: Any?
        try {
            val future = CallHelpers.futureUnaryCall(call, request)
            // Run the call's callbacks on this thread until the response is ready
            while (!future.isDone()) {
                try {
                    executor.waitAndDrain()
                } catch (e8: InterruptedException) {
                    // An interrupt cancels the call and is remembered, and the loop keeps draining
                    // until the future is done.
                    interrupted = true
                    call.cancel("Thread interrupted", e8)
                }
            }
            executor.shutdown()
            // getUnchecked yields the response or throws. The RuntimeException and Error paths
            // cancel the call before rethrowing.
            response = CallHelpers.getUnchecked(future)
        } catch (e7: RuntimeException) {
            CallHelpers.cancelThrow(call, e7)
            throw e7
        } catch (e7: Error) {
            CallHelpers.cancelThrow(call, e7)
            throw e7
        } finally {
            // Restores the interrupt status that catching InterruptedException cleared, on every
            // exit path.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
        val campaigns = response as CampaignsResponse
        val expiration = campaigns.getExpirationMillis()
        val clock = apiClient.clock
        val now = clock.now()
        // The server expiration is kept only when it lies between one minute and three days from
        // now, both ends inclusive.
        if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
            val currentExpiration = campaigns.getExpirationMillis()
            val currentTime = clock.now()
            if (currentExpiration <= TimeUnit.DAYS.toMillis(3L) + currentTime) {
                return campaigns
            }
        }
        // Otherwise the response is rebuilt with expiration now plus one day. Example: with now at
        // 1,000,000 ms, an expiration of 1,030,000 is under 1,060,000, so it becomes about
        // 1,000,000 + 86,400,000 = 87,400,000, since the clock is read again.
        val responseBuilder = campaigns.G() as CampaignsResponse.Builder
        val refreshTime = clock.now()
        val newExpiration = TimeUnit.DAYS.toMillis(1L) + refreshTime
        responseBuilder.u()
        CampaignsResponse.setExpirationMillis(responseBuilder.d as CampaignsResponse, newExpiration)
        return responseBuilder.s() as CampaignsResponse
    }

    /**
     * kind 7 loads a batch for the TransportTarget in payload from the uploader's event store and
     * returns it. Every other kind records dropped events and returns null.
     */
    override fun execute(): Any? {
        when (kind) {
            7 -> {
                val uploader = target as EventUploader
                val transportContext = payload as TransportTarget
                return uploader.eventStore.loadBatch(transportContext)
            }
            else -> {
                val uploader = target as EventUploader
                val eventMap = payload as Map<*, *>
                for (entry in eventMap.entries) {
                    // Each map entry records one dropped event with reason INVALID_PAYLOD, passing
                    // the String key as the last argument and the Int value, widened to Long, as
                    // the first. An empty map records nothing, and a value that is not an Int
                    // throws.
                    val timestampMillis = (entry.value as Int).toLong()
                    val appErrors = DroppedEvent.Reason.INVALID_PAYLOD
                    val key = entry.key as String
                    uploader.metricsStore.recordLogEventDropped(timestampMillis, appErrors, key)
                }
                return null
            }
        }
    }

    /**
     * Passes the adapter, view holder, view and arguments to PaymentMethodsAdapter.c and returns
     * its Boolean unchanged.
     */
    override fun handlePaymentMethodClick(view: View, arguments: AccessibilityCommand.Arguments): Boolean {
        val adapter = target as PaymentMethodsAdapter
        val holder = payload as PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder
        return PaymentMethodsAdapter.c(adapter, holder, view, arguments)
    }

    /**
     * Shows at most one message at a time. The message and callbacks are stored only when none is
     * active, and a trigger that arrives while one is active is dropped, not queued.
     */
    override fun displayMessage(inAppMessage: MessageModel, callbacks: DisplayCallbacks) {
        val display = target as MessageDisplay
        val activity = payload as Activity
        if (display.inAppMessage == null) {
            display.inAppMessage = inAppMessage
            display.callbacks = callbacks
            display.showActiveMessage(activity)
        } else {
            ViewUtils.logd("Active FIAM exists. Skipping trigger")
        }
    }

    /**
     * Wraps the flags and the collector's eventTimes into an Events object and hands it, with the
     * player from payload, to onEvents. The listener must be an AnalyticsEventListener.
     */
    override fun bindConsumer(listener: Any?, flags: h_2) {
        val collector = target as AnalyticsCollector
        val player = payload as p_2
        (listener as AnalyticsEventListener).onEvents(player, AnalyticsEventListener.Events(flags, collector.eventTimes))
    }

    /**
     * Fires one listener method chosen by kind. Only kind 1 reads target and payload, as the event
     * time and media load info. Any kind other than 0, 1 or 2 maps to onDrmKeysRemoved.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                (listener as AnalyticsEventListener).onPlayerReleased()
            }
            1 -> {
                val eventTime = target as AnalyticsEventListener.EventTime
                val mediaLoadData = payload as MediaLoadInfo
                (listener as AnalyticsEventListener).onDownstreamFormatChanged(eventTime, mediaLoadData)
            }
            2 -> {
                (listener as AnalyticsEventListener).onDrmKeysLoaded()
            }
            else -> {
                (listener as AnalyticsEventListener).onDrmKeysRemoved()
            }
        }
    }

    /**
     * The registry is fetched from the provider at call time, and the listener is registered
     * wrapped together with the executor from target.
     */
    override fun registerListener(factory: ValueProvider) {
        val executor = target as ExecutorService
        val listener = payload as ConfigRegistrar.Listener
        (factory.get() as ListenerRegistry).register(ExecutorListener(executor, listener))
    }

    /**
     * kind 13 serves the participant menu of a ParticipantViewHolder for one user. Every other
     * kind serves the event preview menu, with target an Event and payload its
     * PreviewEventFragment. Item IDs not listed are ignored.
     */
    override fun onMenuItemClick(item: MenuItem) {
        when (kind) {
            13 -> {
                val holder = target as ParticipantViewHolder
                val user = payload as User
                when (item.itemId) {
                    R.id.menuRemoveParticipant -> {
                        // The remove sheet uses the holder's owner and eventInfo, with a callback
                        // wrapping holder.listener.
                        val removeCallback = ParticipantRemoveRef(holder.listener)
                        EventSheetsKt.showRemoveParticipantSheet(holder.owner, user, holder.eventInfo, removeCallback)
                    }
                    R.id.menuSwitchHost -> {
                        val binding = holder.binding
                        val callback = SetHasHostRef(holder.listener)
                        // The dialog takes its context from the row binding's root view.
                        EventSheetsKt.showSetAsHostDialog(binding.root.context, user, callback)
                    }
                }
            }
            else -> {
                val event = target as Event
                val fragment = payload as PreviewEventFragment
                when (item.itemId) {
                    R.id.menuUpdate -> {
                        // A canceled event is not updated, and a null view model also skips the
                        // update, but EventsChanged is posted in every case.
                        if (event.status != "canceled") {
                            val vm = fragment.viewModel as PreviewViewModel?
                            vm?.inputs?.updateEvent()
                        }
                        (ViewUtils.component as AppComponent).services().eventBus().post(EventsChanged())
                    }
                    R.id.menuDuplicate -> {
                        // Duplicate likewise does nothing on a null view model and still posts
                        // EventsChanged.
                        val vm = fragment.viewModel as PreviewViewModel?
                        vm?.inputs?.duplicateEvent()
                        (ViewUtils.component as AppComponent).services().eventBus().post(EventsChanged())
                    }
                    R.id.menuBooster -> {
                        val boosterSheet = BoosterSheet()
                        val eventArgs = Bundle()
                        // The sheet receives the event and the origin string "activity" under
                        // fixed argument keys and is shown under the tag "Booster".
                        eventArgs.putSerializable("com.sytazo.app.event", event)
                        eventArgs.putString("com.sytazo.app.screen.from", "activity")
                        boosterSheet.setArguments(eventArgs)
                        boosterSheet.show(fragment.requireActivity().supportFragmentManager, "Booster")
                    }
                    R.id.menuCancel -> {
                        val context = fragment.requireActivity()
                        // Unlike the update and duplicate branches, this one casts the view model
                        // as non-null, so it expects the fragment to have one.
                        val viewModel = fragment.viewModel as PreviewViewModel
                        val updateEventListener = UpdateEventRef(viewModel.inputs)
                        val cancelEventRef = SwitchHostReference(fragment)
                        val viewModel2 = fragment.viewModel as PreviewViewModel
                        val deleteEventListener = DeleteEventReference(viewModel2.inputs)
                        val modal = com.google.android.material.bottomsheet.BottomSheetDialog(context)
                        // The leave-event layout is inflated with no parent and then set as the
                        // sheet's content.
                        val binding = ReasonDialogBinding.bind(context.layoutInflater.inflate(R.layout.bottomsheet_leave_event, null, false))
                        modal.setContentView(binding.root)

                        // Link movement lets links inside these two texts respond to taps.
                        binding.textViewSubTitle.movementMethod = LinkMovementMethod.getInstance()
                        binding.textViewTos.movementMethod = LinkMovementMethod.getInstance()
                        val switchHostCheckbox = binding.buttonSwitchHost
                        ViewUtils.setVisible(switchHostCheckbox, event.participantsCount > 0)
                        val optionButton1 = binding.buttonEdit
                        // Edit runs the update callback and then dismisses the sheet. Cancel only
                        // dismisses, and switch-host hands the event and the sheet to the fragment
                        // reference.
                        optionButton1.setClickAction(
                            DismissAfterCallbackAction(
                                updateEventListener,
                                modal
                            )
                        )
                        val optionButton2 = binding.buttonCancel
                        optionButton2.setClickAction(DismissAction(modal))
                        switchHostCheckbox.setClickAction(SelectEventAction(cancelEventRef, event, modal))
                        // This call sets the final visibility. The checkbox shows only when the
                        // event has participants and is unpaid, so a paid event with 3
                        // participants hides it.
                        ViewUtils.setVisible(switchHostCheckbox, event.participantsCount > 0 && !event.isPaid)
                        val reasonInput = binding.textViewSubTitle
                        val feedbackInput = binding.textViewTos
                        val optionButton2mw = binding.buttonSytazoWallet
                        val reasonInputContainer = binding.dataContainer
                        // With 0 or 1 participants, the reason text and data container are hidden
                        // and submission goes through ClearAndSubmitListener. Otherwise
                        // SubmitFeedbackListener is used, and a paid event also hides Edit and
                        // shows textViewTos.
                        if (event.participantsCount <= 1) {
                            ViewUtils.hide(reasonInput)
                            ViewUtils.hide(reasonInputContainer)
                            optionButton2mw.setDebouncedClick(
                                ClearAndSubmitListener(binding, deleteEventListener, modal)
                            )
                        } else {
                            optionButton2mw.setDebouncedClick(
                                SubmitFeedbackListener(binding, deleteEventListener, modal)
                            )
                            if (event.isPaid) {
                                ViewUtils.hide(optionButton1)
                                ViewUtils.show(feedbackInput)
                            }
                        }
                        // The sheet is shown only after every listener and visibility rule is in
                        // place.
                        modal.show()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Expects the task to have succeeded, since reading the result of a failed task throws.
     * Returns an already completed Task holding a new call on the channel, made with the
     * provider's call options.
     */
    override fun then(task: Task<Any?>): Any? {
        val provider = target as CallProvider
        val method = payload as RpcMethod<*, *>
        val channel = task.result as ManagedRpcChannel
        return Tasks.forResult(channel.newCall(method, provider.callOptions))
    }
}
