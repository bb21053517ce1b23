/*
 * Adapts one object to many callback interfaces (listeners, predicates, mappers, parsers, bundle
 * deserializers, extractor factories), and the `mode` value given at construction decides which
 * branch each method takes. Each method checks `mode` against its own set of values, so the same
 * number can mean different things in different methods: 0 picks the ad playback state in
 * `fromBundle` but pairing in the two-argument `apply`. An instance therefore works only for the
 * interface whose branches its mode was chosen for. Several methods ignore `mode` and behave the
 * same for every instance.
 */
package app.dispatch

import analytics.AnalyticsListener
import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.JsonReader
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Bundleable
import androidx.media3.common.ColorInfo
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.Rating
import androidx.media3.common.StarRating
import androidx.media3.common.TrackGroup
import androidx.media3.common.y_2
import com.facebook.FacebookSdk
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.sytazo.app.models.params.FollowRequestsParams
import com.sytazo.app.ui.friends.FriendsViewModel
import com.sytazo.app.ui.messenger.MessengerViewModel
import app.di.AppComponent as AppGraph
import app.fensatix.FensaTix
import holder.ComponentHolder as Injector
import com.sytazo.app.models.Event
import events.EventSource
import extractor.Extractor
import extractor.ExtractorProvider
import extractor.ExtractorRegistry
import features.FeatureGate
import formats.FormatExtractor
import instrumentation.InstrumentationStarter
import io.reactivex.rxjava3.functions.BiFunction
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.UUID
import listing.LabeledItem
import mappers.CursorMapper
import mediasource.LoadEventData
import mediautil.BundleUtil
import mediautil.Consumer
import mediautil.ListenerSet
import model.BinaryImage
import model.CrashReport
import persistence.EventStore
import platforminfo.LibraryVersions
import predicates.Predicate
import rating.RatingCallback
import rating.RatingRequest
import rxdogtag2.RxDogTag
import rxdogtag2.autodispose2.AutoDisposeConfigurer
import serialization.JsonCodecs
import transport.Transformer
import tuples.ValuePair

// One callback object for many interfaces; `mode` selects which body each method runs.
class DispatchAdapter(
	val mode: Int,
) :
	Bundleable.Creator<Bundleable>,
	Consumer<Any?>,
	androidx.media3.exoplayer.drm.c_2.b_2,
	ExtractorRegistry.Loader.ConstructorSupplier,
	ExtractorProvider,
	FeatureGate.Callback,
	EventStore.Function<Any?, Any?>,
	TextInputLayout.e_2,
	LibraryVersions.VersionExtractor,
	EventSource.Listener,
	JsonCodecs.Parser<Any?>,
	Transformer<Any?, Any?>,
	Predicate<Any?>,
	RxDogTag.Configurer,
	RatingCallback,
	ListenerSet.Event<Any?>,
	BiFunction<Any?, Any?, Any?> {

	constructor(eventTime: AnalyticsListener.EventTime, loadData: LoadEventData, mode: Int) : this(mode)

	override fun onEventReceived(event: Event) {

	}

	/**
	 * Mode 0 calls `onPlaybackEvent` on the listener and any other mode calls `onRenderEvent`; a
	 * listener that is not an `AnalyticsListener` throws ClassCastException.
	 */
	override fun invoke(listener: Any?) {
		if (mode == 0)
			(listener as AnalyticsListener).onPlaybackEvent()
		else
			(listener as AnalyticsListener).onRenderEvent()
	}

	/**
	 * Ignores `mode`: every instance casts the value and calls `c()`, so a value of any other type
	 * throws ClassCastException.
	 */
	override fun accept(value: Any?) {
		(value as androidx.media3.exoplayer.drm.b_2.a_2).c()
	}

	/**
	 * Mode 24 passes only a `false` Boolean. Every other mode passes a `LabeledItem` only if both
	 * its label and its target's value are non-empty.
	 */
	override fun test(value: Any?): Boolean {
		return if (mode == 24)
			(value as Boolean) == false
		else {
			val p = (value as LabeledItem)
			// TextUtils.isEmpty is true for null and for "", so a label "A" with target value ""
			// fails the test, and so does a null label.
			!(TextUtils.isEmpty(p.label()) || TextUtils.isEmpty(p.target().value()))
		}
	}

	/**
	 * Looks the FLAC classes up by reflection, so the lookup fails at runtime rather than at
	 * compile time when they are absent. Returns the extractor's int-argument constructor only
	 * when `isAvailable` returns exactly `true`; any other result gives null.
	 */
	override fun getFlacExtractorConstructor(): Constructor<*>? {
		return if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
				.getMethod("isAvailable").invoke(null))
			Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
				.getConstructor(Int::class.javaPrimitiveType)
		else
			null
	}

	/**
	 * Mode 0 wraps both values in a `ValuePair`, mode 1 merges a Boolean with follow-request
	 * params, and every other mode merges a Boolean with a Date; wrong argument types throw
	 * ClassCastException.
	 */
	override fun apply(first: Any?, second: Any?): Any {
		if (mode == 0)
			return ValuePair(first, second)
		else if (mode == 1)
			return FriendsViewModel.combineRequests(first as Boolean, second as FollowRequestsParams)
		else
			return MessengerViewModel.combineWithTimestamp(first as Boolean, second as Date)
	}

	/**
	 * Mode 21 hands the reader to the shared JSON codec. Other modes read one object into a
	 * `BinaryImage`, taking the fields by name in any order.
	 */
	override fun readJson(reader: JsonReader): Any {
		if (mode == 21)
			return JsonCodecs.parse(reader)
		else {
			reader.beginObject()
			var builder = BinaryImage.Builder()
			while (reader.hasNext()) {
				// Unknown names are skipped with skipValue, so extra fields do not break parsing;
				// missing ones leave the builder's own values in place.
				when (reader.nextName()) {
					"baseAddress" -> {
						builder.baseAddress = reader.nextLong()
					}

					"size" -> {
						builder.size = reader.nextLong()
					}

					"name" -> {
						builder.name = reader.nextString() ?: throw NullPointerException("Null name")
					}

					"uuid" -> {
						// The uuid arrives as Base64 without line breaks, and the decoded bytes
						// are turned into text with the crash report's charset.
						builder.uuid = String(Base64.decode(reader.nextString(), Base64.NO_WRAP), CrashReport.CHARSET)
					}

					else -> {
						reader.skipValue()
					}
				}
			}
			// endObject has to close the object opened above before the reader can go on to the
			// next value.
			reader.endObject()
			return builder.build()
		}


	}

	/**
	 * Ignores `mode`: every instance hands the builder to the AutoDispose configurer.
	 */
	override fun apply(builder: RxDogTag.Builder?) {
		AutoDisposeConfigurer.configure(builder)
	}

	override fun apply(input: Any?): Any {

		if (mode == 16) {
			val more = input as SQLiteDatabase
			// Mode 16 joins transport contexts to events, and DISTINCT lists each context that has
			// at least one event once, however many events point at it. Rows are mapped by
			// `CursorMapper(17)`.
			return EventStore.tryWithCursor(
				more.rawQuery(
					"SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
					arrayOf()
				),
				CursorMapper(17)
			) as List<*>
		} else if (mode == 17)
			// Mode 17 never returns a value; it always throws, keeping the input throwable as the
			// cause.
			throw SynchronizationException("Timed out while trying to acquire the lock.", input as Throwable)
		else {
			val more = input as CrashReport
			val adapter = JsonCodecs.encoder
			val baos: StringWriter = StringWriter()
			// Any other mode encodes a crash report to JSON. An IOException is swallowed, so a
			// failed encode gives the bytes of whatever text was written before the failure,
			// possibly none.
			try {
				adapter.encode(more, baos);
			} catch (e: IOException) {
				// Ignore; return whatever was written
			}
			return baos.toString().toByteArray(Charset.forName("UTF-8"))

		}
	}

	override fun release() {

	}

	/**
	 * Records when the in-app rating was last shown and marks the user as prompted. The request
	 * argument is not read.
	 */
	override fun onInAppRatingRequested(packTask: RatingRequest) {
		(Injector.graph as AppGraph)
			.services()
			.ratingSettings()
			.setLastShowInAppRating()
		(Injector.graph as AppGraph).services().appSettings().setRatingPrompted(true)
	}

	/**
	 * minSdkVersion exists on ApplicationInfo only from API 24, so older devices, like a null
	 * ApplicationInfo, yield an empty string.
	 */
	override fun getMinSdkVersionString(context: Context): String {
		val applicationInfo: ApplicationInfo? = context.applicationInfo
		return if (applicationInfo != null) {
			if (android.os.Build.VERSION.SDK_INT >= 24) {
				applicationInfo.minSdkVersion.toString()
			} else ""
		} else ""
	}

	fun defaultExtractors(): Array<Extractor> {
		return arrayOf(FormatExtractor())
	}

	/**
	 * The uri and headers are ignored; each call returns a new array with one FormatExtractor.
	 */
	override fun createExtractors(uri: Uri?, responseHeaders: Map<*, *>?): Array<Extractor> {
		return defaultExtractors()
	}

	override fun fromBundle(bundle: Bundle?): Bundleable {
		if (mode == 0) {
			// A null bundle throws NullPointerException in this and every later branch.
			val tracks =
				bundle!!.getParcelableArrayList<Bundle>(AdPlaybackState.Z)
			// A missing ad group list yields zero ad groups rather than failing.
			val trackGroupArr = if (tracks == null)
				arrayOf<AdPlaybackState.AdGroup>()
			else
				Array(tracks.size) { it -> AdPlaybackState.AdGroup.O1.fromBundle(tracks[it]) as AdPlaybackState.AdGroup }
			return AdPlaybackState(
				null, trackGroupArr, bundle.getLong(AdPlaybackState.H1, 0L),
				bundle.getLong(AdPlaybackState.I1, -9223372036854775807L), bundle.getInt(AdPlaybackState.J1, 0)
			)
		} else if (mode == 1) {
			val w: Format.Builder = Format.Builder()
			if (bundle != null) {
				// Bundles read Parcelables such as Metadata and DrmInitData only with a class
				// loader that can find their classes.
				bundle.classLoader = BundleUtil::class.java.classLoader
			}

			// Each field falls back to the matching field of `defaults` when its key is missing.
			val defaults: Format = Format.h2
			w.a = bundle!!.getString(Format.i2) ?: defaults.c
			w.b = bundle.getString(Format.j2) ?: defaults.d
			w.c = bundle.getString(Format.k2) ?: defaults.q
			w.d = bundle.getInt(Format.l2, defaults.t)
			w.e = bundle.getInt(Format.m2, defaults.x)
			w.f = bundle.getInt(Format.n2, defaults.y)
			w.g = bundle.getInt(Format.o2, defaults.X)
			w.h = bundle.getString(Format.p2) ?: defaults.Z
			w.i = bundle.getParcelable<Metadata>(Format.q2) ?: defaults.H1
			w.j = bundle.getString(Format.r2) ?: defaults.I1
			w.k = bundle.getString(Format.s2) ?: defaults.J1
			w.l = bundle.getInt(Format.t2, defaults.K1)
			// Initialization data sits under consecutive indexed keys up to the first missing one
			val initializationData = ArrayList<ByteArray>()
			var index = 0
			while (true) {
				// With arrays under indices 0, 1 and 2 and none under 3, three entries are read;
				// if 1 is missing, only index 0 is read even when 2 exists.
				val byteArray = bundle.getByteArray(Format.d(index)) ?: break
				initializationData.add(byteArray)
				index++
			}
			w.m = initializationData
			// DRM data and the byte array read below have no fallback and stay null when their
			// keys are missing.
			w.n = bundle.getParcelable<DrmInitData>(Format.v2)
			w.o = bundle.getLong(Format.w2, defaults.N1)
			w.p = bundle.getInt(Format.x2, defaults.O1)
			w.q = bundle.getInt(Format.y2, defaults.P1)
			w.r = bundle.getFloat(Format.z2, defaults.Q1)
			w.s = bundle.getInt(Format.A2, defaults.R1)
			w.t = bundle.getFloat(Format.B2, defaults.S1)
			w.u = bundle.getByteArray(Format.C2)
			w.v = bundle.getInt(Format.D2, defaults.U1)
			val colorInfoBundle = bundle.getBundle(Format.E2)
			// Colour info is set only when a nested bundle is present; otherwise the builder keeps
			// its own value.
			if (colorInfoBundle != null) {
				w.w = ColorInfo.M1.fromBundle(colorInfoBundle) as ColorInfo
			}
			w.x = bundle.getInt(Format.F2, defaults.W1)
			w.y = bundle.getInt(Format.G2, defaults.X1)
			w.z = bundle.getInt(Format.H2, defaults.Y1)
			w.A = bundle.getInt(Format.I2, defaults.Z1)
			w.B = bundle.getInt(Format.J2, defaults.a2)
			w.C = bundle.getInt(Format.K2, defaults.b2)
			w.E = bundle.getInt(Format.M2, defaults.d2)
			w.F = bundle.getInt(Format.N2, defaults.e2)
			w.G = bundle.getInt(Format.L2, defaults.f2)
			return Format(w)
		} else if (mode == 2) {
			// The scheme UUID is required: a missing key throws NullPointerException and malformed
			// text throws IllegalArgumentException.
			val uuid = bundle!!.getString(MediaItem.DrmConfiguration.Z)!!
			val uuid1 = UUID.fromString(uuid)
			val uri = bundle.getParcelable<Uri>(MediaItem.DrmConfiguration.H1)
			val otherBundle = bundle.getBundle(MediaItem.DrmConfiguration.I1) ?: Bundle.EMPTY
			val booleanarr: ImmutableMap<String, String> =
				if (otherBundle === Bundle.EMPTY) {
					ImmutableMap.of()
				} else {
					val map = HashMap<String, String>()
					for (key in otherBundle.keySet()) {
						val value = otherBundle.getString(key)
						if (value != null) {
							map[key] = value
						}
					}
					ImmutableMap.copyOf(map)
				}

			val zip =
				bundle.getBoolean(MediaItem.DrmConfiguration.J1, false)
			val swappedFeature =
				bundle.getBoolean(MediaItem.DrmConfiguration.K1, false)
			val multiSession =
				bundle.getBoolean(MediaItem.DrmConfiguration.L1, false)
			// A missing list of track types becomes an empty list.
			val listOfFeatureFinals: ImmutableList<Int> =
				ImmutableList.copyOf(bundle.getIntegerArrayList(MediaItem.DrmConfiguration.M1) ?: ArrayList())

			val data =
				bundle.getByteArray(MediaItem.DrmConfiguration.N1)
			val drm = MediaItem.DrmConfiguration.Builder(uuid1)
			drm.b = uri
			drm.c = ImmutableMap.copyOf(booleanarr)
			drm.d = zip
			drm.f = multiSession
			drm.e = swappedFeature
			drm.g = ImmutableList.copyOf(listOfFeatureFinals)
			// The key bytes are copied, so later changes to the array held in the bundle cannot
			// alter the configuration.
			drm.h = if (data != null) Arrays.copyOf(data, data.size) else null
			return MediaItem.DrmConfiguration(drm)
		} else if (mode == 3) {
			// The subtitle URI is required; every other field may be null or defaults to 0.
			val uri = bundle!!.getParcelable<Uri>(MediaItem.SubtitleConfiguration.Y)!!
			val string = bundle.getString(MediaItem.SubtitleConfiguration.Z)
			val string1 = bundle.getString(MediaItem.SubtitleConfiguration.H1)
			val int = bundle.getInt(MediaItem.SubtitleConfiguration.I1, 0)
			val int1 = bundle.getInt(MediaItem.SubtitleConfiguration.J1, 0)
			val string2 =
				bundle.getString(MediaItem.SubtitleConfiguration.K1)
			val string3 =
				bundle.getString(MediaItem.SubtitleConfiguration.L1)

			val drm = MediaItem.SubtitleConfiguration.Builder(uri)
			drm.b = string
			drm.c = string1
			drm.d = int
			drm.e = int1
			drm.f = string2
			drm.g = string3
			return MediaItem.SubtitleConfiguration(
				drm
			)
		} else if (mode == 5) {
			kotlin.jvm.internal.i_2.n(bundle!!.getInt(Rating.c, -1) == 2)
			// The star count defaults to 5. A stored rating of -1.0, which is also the value used
			// when the key is missing, selects the constructor that takes only the star count.
			val int = bundle.getInt(StarRating.x, 5)
			val flOAT = bundle.getFloat(StarRating.y, -1.0f)
			return if (flOAT == -1.0f) {
				StarRating(int)
			} else {
				StarRating(int, flOAT)
			}
		} else if (mode == 6) {
			// A missing format list gives an empty group, and a missing id gives "".
			val tracks = bundle!!.getParcelableArrayList<Bundle>(TrackGroup.y)
			val formats =
				if (tracks == null) {
					ImmutableList.of<Format>()
				} else {
					BundleUtil.fromBundleList(Format.O2, tracks)
				}
			return TrackGroup(bundle.getString(TrackGroup.X, ""), formats.toArray(emptyArray<Format>()))
		} else {
			// The remaining modes read three ints that default to 0 and a float that defaults to
			// 1.0, and pass them as int, float, int, int.
			val int = bundle!!.getInt(y_2.y, 0)
			val int1 = bundle.getInt(y_2.X, 0)
			val int2 = bundle.getInt(y_2.Y, 0)
			val flOAT = bundle.getFloat(y_2.Z, 1.0f)
			return y_2(int, flOAT, int1, int2)
		}

	}

	override fun setAnalyticsEnabled(enabled: Boolean) {
		// Mode 14 passes the flag straight through, for both enabling and disabling.
		if (mode == 14) {
			FacebookSdk.a(enabled);
		} else {
			if (enabled) {
				// Instrumentation starts only when enabled and not disabled by FensaTix; any
				// throwable is handed to FensaTix instead of propagating. Disabling does
				// nothing in this mode.
				if (!FensaTix.isDisabled(InstrumentationStarter::class.java)) {
					try {
						InstrumentationStarter.enabled = true;
						InstrumentationStarter.INSTANCE.start();
					} catch (t: Throwable) {
						FensaTix.handleThrowable(InstrumentationStarter::class.java, t);
					}
				}
			}
		}
	}
}
