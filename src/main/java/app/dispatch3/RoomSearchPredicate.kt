/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a captured
 * target and an integer kind, and most overridden methods cast target (and their argument) to the
 * type that method expects, choosing a body by kind where a method serves several callers. The
 * bodies cover a lot of ground: a gzip JSON POST and its response, SQLite bookkeeping, a reactive
 * chain that filters campaign content, parsing a binary weights file and fetching per-task rule
 * files, inset handling, and task bridging. Instances share no state beyond target and kind, so
 * each creator must pair a kind with a target of the matching type; a mismatch surfaces as a
 * ClassCastException when the method runs.
 */
package app.dispatch3

import analytics.BundleListener
import analyticsbridge.BundleForwarder
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import appcheck.AttestationProvider
import appcheckrequests.AttestationRequest
import applog.DebugLog
import billing.ProductsEvent
import callables.IndexedCallable
import callables.Retrying
import campaign.CampaignContent
import com.android.billingclient.api.BillingResult
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.encoders.EncodingException
import com.sytazo.app.MainViewModel
import com.sytazo.app.global.IAPService
import com.sytazo.app.ui.auth.LoginEmailHandler
import com.sytazo.app.ui.event.EventActivityViewModel
import com.sytazo.app.ui.place.detail.PlaceDetailActivity
import com.sytazo.app.ui.room.RoomsViewModel
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.payments.PaymentFlowResult
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController
import comments.CommentsAdapter
import components.DeferredValue
import components.ValueProvider
import databinding.ActivityPlaceDetailBinding
import diagnostics.ErrorReport
import diagnosticsio.ReportWriter
import download.RuleDownloader
import encoding.TextCharsets
import enumutil.Cases
import features.FeatureGate
import app.listeners2.TaskResultHandler
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Predicate
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Objects
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import lambdas.IndexedLambda
import listeners.FailureForwarder
import logging.TransportLog
import app.account.MagicLinkDialogs
import media.ListItem
import messaging.MessageStreamManager
import messaging.MessagingLambda
import messaging.ProviderHolder
import messagingfunctions.CampaignLambda
import model.Comment
import modelrules.ModelFiles
import modelrules.ModelTasks
import modelrules.RuleModel
import modelrules.Tensor
import org.json.JSONObject
import persistence.EventStore
import playback.ListenerRegistry
import playback.ValueConsumer
import playbackanalytics.AnalyticsCallback
import playbackanalytics.FileCallbacks
import playbackdata.PlaybackUpdate
import profile.ProfileStorage
import purchases.ProductQueryListener
import reactive.BackpressuredStream
import reactive.EventStream
import reactive.MaybeValue
import app.stream.StreamSource
import reactivecreate.CreateOperator
import reactivefunctions.MapFunction
import reactivefuse.FusesToStream
import reactivefuse.ScalarSupplier
import reactiveinternal.Checks
import reactiveinternal.Functions
import reactivemaybe.MaybeFiltering
import reactivemaybe.MaybeMapping
import reactivemaybe.MaybeToStream
import reactivesingle.SingleFallback
import reactivesingle.SingleMapping
import reactivesingle.SingleToMaybe
import reactivesingle.SingleValue
import reactivestream.EmptyStream
import reactivestream.ScalarStreams
import reactivestream.StreamFlatMap
import reactivestream.StreamMatch
import reactivestream.StreamTransform
import app.fensatix.FensaTix
import sessioncomponents.RegisteredComponent
import sessions.SessionComponents
import state.MainUiState
import storage.ListenerQueue
import storage.TaskScheduler
import storage.TransferTask
import storage.UploadJob
import transport.CctHttpSender
import transportjson.ServerResponse
import triggers.TriggerHolder
import util.Dimens
import viewinsets.InsetsListener
import viewinsets.InsetsSnapshot

/** Shared callback object; [kind] selects which body runs for the captured [target]. */
class RoomSearchPredicate(@JvmField val target: Any?, @JvmField val kind: Int) :
    DoubleOperator,
    ListenerRegistry.Notification,
    ValueConsumer,
    Retrying.Attempt,
    RuleDownloader.Callback,
    FeatureGate.Callback,
    EventStore.Query,
    SuccessContinuation<Any?, Any?>,
    BundleListener,
    Continuation<Any?, Any?>,
    DeferredValue.Handler,
    MapFunction,
    StreamSource,
    ListenerQueue.Dispatch,
    ObservableOnSubscribe<Any?>,
    ProductQueryListener,
    MagicLinkDialogs.EmailListener,
    InsetsListener,
    ActivityResultCallback<Any?>,
    Predicate<Any?> {

    /**
     * Kinds 22, 23 and 24 pass the target and the result to static helpers on the Stripe launcher
     * classes. Any other kind treats the target as a DefaultFlowController and the result as a
     * Google Pay payment-method result, so the result's runtime type must match the kind.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            22 -> GooglePayLauncher.b(target as GooglePayLauncher.ResultCallback, result as GooglePayLauncher.Result)
            23 -> Stripe3ds2TransactionActivity.j(target as Stripe3ds2TransactionActivity, result as PaymentFlowResult.Unvalidated)
            24 -> DefaultPaymentSheetLauncher.b(target as PaymentSheetResultCallback, result as PaymentSheetResult)
            else -> (target as DefaultFlowController)
                .`onGooglePayResult$paymentsheet_release`(result as GooglePayPaymentMethodLauncher.Result)
        }
    }

    /**
     * There is no kind check here, so any instance reaching this method casts its value to
     * ListItem and hands it to the target.
     */
    override fun accept(value: Any?) {
        (target as com.google.common.collect.u_2.a_2).c(value as ListItem)
    }

    /**
     * Kind 7 performs one upload, kind 8 resets dropped-event bookkeeping and kind 9 groups cursor
     * rows. Every other kind builds the campaign-filtering chain. Kinds 8 and 9 return null, kind
     * 7 returns an HttpResponse and the default returns a MaybeValue.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            7 -> {
                val backend = target as CctHttpSender
                val request = value as CctHttpSender.HttpRequest
                val url = request.url
                val tag = TransportLog.tag("CctTransportBackend")
                // Level 4 is Log.INFO, so the target URL is logged only when INFO is enabled for
                // the derived tag.
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 seconds, while the read timeout is taken from
                // the backend instance.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed automatically; 301, 302 and 307 are instead reported
                // with the Location URL further down.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                // The body is written through a GZIPOutputStream below, which this header declares
                // to the server.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The key header is added only when the request carries one; a null key sends the
                // request without it.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // Closing the gzip stream through use writes its trailer before the response
                    // is read, and the outer use then closes the request body stream.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // A refused connection or an unresolvable host becomes a synthetic 500
                    // response with no redirect URL and zero next-request delay, instead of an
                    // exception.
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctHttpSender.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctHttpSender.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    // ConnectException and UnknownHostException are subclasses of IOException, so
                    // their catches must stay above the IOException catch to keep the 500 mapping.
                    // Every other IOException while writing, like an encoding failure, becomes a
                    // synthetic 400.
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctHttpSender.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctHttpSender.HttpResponse(400, null, 0L)
                }
                // Reading the status code sits outside the try, so an IOException here propagates
                // out of apply.
                val responseCode = connection.responseCode
                val statusTag = TransportLog.tag("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // For example, 200 parses the body for the next-request delay, 404 returns (404,
                // null, 0), and 302 skips to the Location branch below.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return CctHttpSender.HttpResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // Only nextRequestMillis is kept from the parsed response; the
                            // redirect URL is null on success.
                            val nextRequestMillis = ServerResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestMillis
                            return CctHttpSender.HttpResponse(responseCode, null, nextRequestMillis)
                        }
                    }
                }
                // Reached only for 301, 302 and 307. The redirect target is taken from the
                // Location header and returned with zero delay.
                val location = connection.getHeaderField("Location")
                return CctHttpSender.HttpResponse(responseCode, URL(location), 0L)
            }
            8 -> {
                val store = target as EventStore
                val database = value as SQLiteDatabase
                // Both statements run on the supplied database. Every dropped-event row is
                // deleted, and last_metrics_upload_ms is set to the store's current clock reading,
                // concatenated into the SQL as a number.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                    .execute()
                return null
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val map = target as MutableMap<Long, MutableSet<EventStore.KeyValue>>
                val cursor = value as Cursor
                // Column 0 is the grouping id, and columns 1 and 2 are the key and value. Each
                // id's set is created on first sight and reused afterwards; rows (5,a,x), (5,b,y),
                // (6,a,z) give {5: {a=x, b=y}, 6: {a=z}}. The cursor is read to its end but not
                // closed here.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(EventStore.KeyValue(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
            else -> {
                val manager = target as MessageStreamManager
                val content = value as CampaignContent
                val result: MaybeValue
                // Bypassed content skips the history lookup entirely and is emitted unchanged.
                if (content.isBypassed()) {
                    result = MaybeValue.of(content)
                } else {
                    val history = manager.history
                    val campaignId: String?
                    if (Cases.matches(content.payloadCase(), 1)) {
                        campaignId = content.primaryPayload().id()
                    } else {
                        campaignId = content.secondaryPayload().id()
                    }
                    val loaded = history.load()
                    val toEntries = IndexedFunction(28)
                    val mapped = MaybeMapping(loaded, toEntries)
                    val toItems = IndexedStreamFunction(27)
                    val stream: EventStream
                    // A mapped source that can fuse supplies its stream directly; otherwise it is
                    // wrapped in MaybeToStream.
                    if ((mapped as Any) is FusesToStream) {
                        stream = (mapped as FusesToStream).toStream()
                    } else {
                        stream = MaybeToStream(mapped)
                    }
                    val bufferSize = BackpressuredStream.bufferSize
                    // Passing Int.MAX_VALUE means inner streams are flattened without a
                    // concurrency limit. Both checks throw if their value is not positive.
                    Checks.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
                    Checks.verifyPositive(bufferSize, "bufferSize")
                    val flattened: EventStream
                    // A scalar source avoids the general flat-map: a null scalar yields the empty
                    // stream, and otherwise the mapper runs on that one value.
                    if (stream is ScalarSupplier) {
                        val scalar = (stream as ScalarSupplier).call()
                        if (scalar == null) {
                            flattened = EmptyStream.instance
                        } else {
                            flattened = ScalarStreams.ScalarFlatMap(toItems, scalar)
                        }
                    } else {
                        flattened = StreamFlatMap(stream, toItems, bufferSize)
                    }
                    val filter = IndexedFilter(24)
                    val filtered = StreamTransform(flattened, filter)
                    // The null check runs only after the upstream chain is built, so a null
                    // campaign id makes apply throw NullPointerException rather than reaching the
                    // equality test.
                    if (campaignId == null) {
                        throw NullPointerException("element is null")
                    }
                    val matchesId = Functions.EqualsTest(campaignId)
                    // StreamMatch tests the filtered history elements against the campaign id, and
                    // MessagingLambda(2) maps that outcome to the flag single.
                    val matched = StreamMatch(filtered, matchesId)
                    val toFlag = MessagingLambda(2)
                    val flagged = SingleMapping(matched, toFlag)
                    // SingleFallback is given a supplier of a single that holds FALSE.
                    val fallbackValue: Boolean? = java.lang.Boolean.FALSE
                    if (fallbackValue == null) {
                        throw NullPointerException("value is null")
                    }
                    val fallbackSingle = SingleValue(fallbackValue)
                    val fallback = Functions.ConstantSupplier(fallbackSingle)
                    val safeFlag = SingleFallback(flagged, fallback)
                    // The flag then passes through CampaignLambda(4), the IndexedLambda(29) filter
                    // and the CampaignLambda(17) mapping. The resulting MaybeValue emits that
                    // mapping's output, or nothing if the filter rejects it.
                    val gate = CampaignLambda(content, 4)
                    val gated = SingleToMaybe(safeFlag, gate)
                    val passFilter = IndexedLambda(29)
                    val passed = MaybeFiltering(gated, passFilter)
                    val toContent = CampaignLambda(content, 17)
                    result = MaybeMapping(passed, toContent)
                }
                return result
            }
        }
    }

    /**
     * The target is the list of task infos. The downloaded file is parsed into named tensors, the
     * keys are renamed, and a RuleModel is built from them. Only if all three steps succeed does
     * each task get its rule file handled.
     */
    override fun onDownloaded(file: File) {
        @Suppress("UNCHECKED_CAST")
        val slaves = target as List<ModelTasks.TaskInfo>
        var weights: HashMap<String, Tensor>? = null
        // Parsing runs only when FensaTix.isShielded reports false for ModelFiles; otherwise
        // weights stays null and nothing further happens.
        if (!FensaTix.isShielded(ModelFiles::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                // available() is taken as the file length, and the whole file is read into one
                // array with readFully.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // The file begins with a 4-byte little-endian JSON length, followed by the JSON
                // header and then tensor data. A length of 10 puts the first tensor at offset 14.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.getInt()
                    var offset = jsonLength + 4
                    if (available >= offset) {
                        // The header is decoded with TextCharsets.defaultCharset; each of its
                        // names maps to a shape array.
                        val json = JSONObject(String(bytes, 4, jsonLength, TextCharsets.defaultCharset))
                        val names = json.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (index in 0 until length) {
                            keys[index] = names.getString(index)
                        }
                        // Sorting fixes the order in which float blobs are consumed, independent
                        // of the iteration order of JSONObject.names().
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        // The JSON header lists each tensor's shape; its float data follows in key order.
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            // The element count is the product of the dimensions, at 4 bytes per
                            // float. Shape [2,3] gives size 6 and byteCount 24, so starting at
                            // offset 14 the next tensor begins at 38.
                            var size = 1
                            for (index in shape.indices) {
                                shape[index] = shapeArray.getInt(index)
                                size *= shape[index]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // A tensor that would run past the file marks the parse incomplete,
                            // and then no map is kept rather than a partial one.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val data = ByteBuffer.wrap(bytes, offset, byteCount)
                            data.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = Tensor(shape)
                            // Floats are copied into the tensor's data array, which must hold at
                            // least size elements.
                            data.asFloatBuffer().get(tensor.data, 0, size)
                            parsed[key] = tensor
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // An Exception is caught silently and leaves weights null; any other Throwable is
                // handed to FensaTix.handle for ModelFiles.
                FensaTix.handle(ModelFiles::class.java, e)
            }
        }
        var renamedWeights: HashMap<String, Tensor>? = null
        if (weights != null) {
            val renamed = HashMap<String, Tensor>()
            var keyRenames: Map<*, *>?
            if (!FensaTix.isShielded(RuleModel::class.java)) {
                try {
                    keyRenames = RuleModel.keyRenames
                } catch (e: Throwable) {
                    FensaTix.handle(RuleModel::class.java, e)
                    keyRenames = null
                }
            } else {
                keyRenames = null
            }
            var complete = true
            for (entry in weights.entries) {
                var key = entry.key
                // A key found in the table is replaced by its mapped name, and keys not in the
                // table keep their names. A key that maps to null aborts the loop and discards the
                // whole renamed map.
                if (keyRenames!!.containsKey(entry.key)) {
                    val renamedKey = keyRenames[entry.key] as String?
                    if (renamedKey == null) {
                        complete = false
                        break
                    }
                    key = renamedKey
                }
                renamed[key] = entry.value
            }
            if (complete) {
                renamedWeights = renamed
            }
        }
        var model: RuleModel? = null
        if (renamedWeights != null) {
            try {
                // If construction throws, model stays null and no task's rule file is handled.
                model = RuleModel(renamedWeights)
            } catch (e: Exception) {
                model = null
            }
        }
        if (model != null) {
            for (slave in slaves) {
                // The name combines the task name and version: name "a" with versionId 3 gives
                // "a_3_rule" inside ModelFiles.directory().
                val ruleFileName = "${slave.name}_${slave.versionId}_rule"
                val callback = FileCallbacks(7, slave, model)
                val ruleFile = File(ModelFiles.directory(), ruleFileName)
                val ruleUrl = slave.ruleUrl
                // The rule file is downloaded only when a URL exists and the file is missing, and
                // the downloader invokes the callback later. Otherwise the callback runs
                // immediately with the local path, even when there is no URL and no file.
                if (ruleUrl != null && !ruleFile.exists()) {
                    RuleDownloader(ruleUrl, ruleFile, callback).execute()
                    continue
                }
                callback.onDownloaded(ruleFile)
            }
        }
    }

    /**
     * The left, bottom and right insets become the view's margins; the top is left alone. The
     * sheet's minimum height is the view height minus the header height, plus 24dp. A 1000px view
     * with a 300px header at density 3 gives 700 + 72 = 772. That same value becomes the peek
     * height without animation, and the insets are returned as consumed.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val activity = target as PlaceDetailActivity
        val systemInsets = insets.getInsets(7)
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = systemInsets.left
        params.bottomMargin = systemInsets.bottom
        params.rightMargin = systemInsets.right
        view.layoutParams = params
        val height = view.height - (activity.binding as ActivityPlaceDetailBinding).header.height
        val minHeight = Dimens.dpToPx(24) + height
        (activity.binding as ActivityPlaceDetailBinding).sheetContent.setMinHeight(minHeight)
        val behavior: BottomSheetBehavior<*>? = activity.bottomSheetBehavior
        if (behavior != null) {
            behavior.setPeekHeight(minHeight, false)
        }
        return InsetsSnapshot.consumed
    }

    /**
     * The task is released from the shared scheduler before the cancel listener is notified; the
     * result argument is ignored.
     */
    override fun raise(listener: Any?, result: TransferTask.Result?) {
        val task = target as TransferTask
        val cancelListener = listener as OnCanceledListener
        TaskScheduler.instance.release(task)
        cancelListener.onCanceled()
    }

    override fun subscribe(emitter: CreateOperator.EmitterBase?) {
        // Only checks that the holder's source is non-null, throwing NullPointerException
        // otherwise; nothing is emitted through the emitter.
        Objects.requireNonNull((target as TriggerHolder).source)
    }

    override fun onProductsQueried(billingResult: BillingResult, list: ArrayList<*>?) {
        val service = target as IAPService
        val responseCode = billingResult.a
        // Code 0 requires a non-null list, which is wrapped in a ProductsEvent and emitted on the
        // service's productEvents. Any other code is only logged.
        if (responseCode == 0) {
            DebugLog.print("support product " + list!!.size)
            val event = ProductsEvent(list)
            service.productEvents.emit(event)
        } else {
            DebugLog.print("" + responseCode)
        }
    }

    /**
     * Forwards the bundle unchanged to the forwarder's own listener.
     */
    override fun onBundle(bundle: Bundle?) {
        (target as BundleForwarder).listener.onBundle(bundle)
    }

    /**
     * Forwards the entered address to the login handler's click path.
     */
    override fun onEmailEntered(email: String) {
        (target as LoginEmailHandler).onLoginEmailClick(email)
    }

    /**
     * Nothing happens when disabled. When enabled, a report is written only if both its message
     * and createdAt are non-null. Any exception while building or writing the report is ignored,
     * so nothing is written in that case.
     */
    override fun onChecked(enabled: Boolean) {
        val message = target as String?
        if (enabled) {
            try {
                val report = ErrorReport(message)
                if (report.message != null && report.createdAt != null) {
                    ReportWriter.write(report.fileName, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Kind 1 delivers the captured PlaybackUpdate to the listener; any other kind ignores the
     * target and only calls onNotified.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            1 -> {
                val update = target as PlaybackUpdate
                (listener as androidx.media3.common.p_2.c_2).B(update)
            }
            else -> (listener as AnalyticsCallback).onNotified()
        }
    }

    /**
     * Kind 13 assigns and registers the component while holding the session's lock, so the two
     * steps happen together. A null component from the provider clears the field and registers
     * nothing.
     */
    override fun handle(provider: ValueProvider) {
        when (kind) {
            13 -> {
                val session = target as SessionComponents
                synchronized(session) {
                    val component = provider.get() as RegisteredComponent?
                    session.component = component
                    if (component != null) {
                        component.register(session.listener)
                    }
                }
            }
            else -> (target as ProviderHolder).value = provider.get()
        }
    }

    override fun transform(x: Double): Double {
        val function = target as TransferCurve
        val threshold = function.threshold
        val slope = function.slope
        // The curve is piecewise. Inputs at or above threshold*slope use (x^(1/gamma) -
        // offset)/scale, and inputs below it use x/slope. With threshold 0.1 and slope 2 the
        // boundary is 0.2, so x = 0.1 gives 0.05.
        return if (x >= threshold * slope) (Math.pow(x, 1.0 / function.gamma) - function.offset) / function.scale else x / slope
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val imageUri = target as Uri?
        val reference = ProfileStorage.rootReference().child("/public/users/" + ProfileStorage.currentUserId()).child("/profile.jpg")
        Preconditions.checkArgument(imageUri != null, "uri cannot be null")
        val upload = UploadJob(reference, imageUri)
        // The upload is scheduled only when tryQueue(2) succeeds. The continuation's completion
        // goes to TaskResultHandler(1), and failures go to FailureForwarder(0), both bound to the
        // emitter.
        if (upload.tryQueue(2)) {
            upload.schedule()
        }
        upload.continueWith(null, UploadContinuation())
            .addOnCompleteListener(TaskResultHandler(emitter, 1))
            .addOnFailureListener(FailureForwarder(emitter, 0))
    }

    override fun test(value: Any?): Boolean {
        when (kind) {
            // Kinds 0, 1 and 3 delegate to static view-model checks, and any other kind uses the
            // rooms query check. Kind 2 ignores the comment value and returns whether the list can
            // still scroll down.
            0 -> return MainViewModel.shouldHandlePair(target as MainViewModel, value as Pair<*, *>)
            1 -> return MainViewModel.shouldHandleFlag(target as MainUiState, value as Boolean)
            2 -> {
                val adapter = target as CommentsAdapter
                value as Comment?
                return adapter.recyclerView.canScrollVertically(1)
            }
            3 -> return EventActivityViewModel.shouldHandleText(target as EventActivityViewModel, value as String)
            else -> return RoomsViewModel.shouldHandleQuery(target as RoomsViewModel, value as String)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val completionSource = target as TaskCompletionSource<Any?>
        // The try-set calls leave a source that is already completed unchanged instead of
        // throwing. A failed task must carry an exception. The continuation itself returns null.
        if (task.isSuccessful) {
            completionSource.trySetResult(task.result)
        } else {
            val exception = task.exception
            Objects.requireNonNull(exception)
            completionSource.trySetException(exception!!)
        }
        return null
    }

    override fun then(result: Any?): Task<Any?> {
        val provider = target as AttestationProvider
        val response = result as SafetyNetApi.AttestationResponse?
        Preconditions.checkNotNull(response)
        val jwsResult = response!!.jwsResult
        Preconditions.checkNotEmpty(jwsResult)
        val request = AttestationRequest(jwsResult)
        val exchange = IndexedCallable(1, provider, request)
        // The exchange runs on the provider's work executor, and the success continuation runs on
        // its callback executor.
        val task = Tasks.call(provider.workExecutor, exchange)
        val continuation = IndexedLambda(24)
        @Suppress("UNCHECKED_CAST")
        return task.onSuccessTask(provider.callbackExecutor, continuation) as Task<Any?>
    }
}
