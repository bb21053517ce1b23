/*
 * Holds one object that serves three callback interfaces, plus a companion of unrelated static
 * helpers. apply keeps only events that are neither past nor ongoing, a returns decoder lists
 * straight from MediaCodecUtil.e, and invoke notifies a PlaybackListener in two steps. The
 * companion measures intrinsics through a MeasureModifier, parses subtitles with a CueParser,
 * builds strings for registering provider algorithms, and maps int codes to and from name strings.
 * None of the helpers keep state between calls.
 */
package androidx.activity

import android.animation.ValueAnimator
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.a1_2
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.mediacodec.e_2
import com.google.common.collect.ImmutableList
import com.sytazo.app.models.Event
import consumers.BuilderConsumer
import encoding.IntMapper
import events.ListenerDispatcher
import geometry.ConstraintsBuilder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeLift
import kotlin.jvm.internal.Intrinsics
import layout.DefaultMeasurable
import layout.IntrinsicChild
import layout.IntrinsicScope
import layout.IntrinsicScopeAdapter
import layout.MeasureModifier
import nodes.Node
import oids.AlgorithmId
import operators.ResultOperator
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import playback.PlaybackListener
import recording.Recorder
import subtitles.CueParser
import subtitles.ParsedSubtitle

/**
 * Shared callback object: filters upcoming events, selects decoders and forwards a playback event;
 * the companion holds small static helpers.
 */
class k_2(
    eventInfo: PlaybackListener.EventInfo?,
    name: String?,
    time: Long,
    duration: Long
) : Function<Any?, Any?>, ListenerDispatcher.Event<Any?>, e_2 {

    companion object {

        /**
         * b, c, d and e share one pattern: wrap the child in a DefaultMeasurable, build
         * constraints with size in one slot, and measure through an adapter carrying the scope's
         * layout direction. b and d fix size in the first slot and return the height, while c and
         * e fix it in the second slot and return the width. b and c pass 2 as the second
         * DefaultMeasurable argument, and d and e pass 1.
         */
        @JvmStatic
        fun b(modifier: MeasureModifier, scope: IntrinsicScope, measurable: IntrinsicChild, size: Int): Int {
            val intrinsic = DefaultMeasurable(measurable, 2, 2)
            val constraints = ConstraintsBuilder.create(size, 0, 13)
            return modifier.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), intrinsic, constraints).height
        }

        @JvmStatic
        fun c(modifier: MeasureModifier, scope: IntrinsicScope, measurable: IntrinsicChild, size: Int): Int {
            val intrinsic = DefaultMeasurable(measurable, 2, 1)
            val constraints = ConstraintsBuilder.create(0, size, 7)
            return modifier.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), intrinsic, constraints).width
        }

        @JvmStatic
        fun d(modifier: MeasureModifier, scope: IntrinsicScope, measurable: IntrinsicChild, size: Int): Int {
            val intrinsic = DefaultMeasurable(measurable, 1, 2)
            val constraints = ConstraintsBuilder.create(size, 0, 13)
            return modifier.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), intrinsic, constraints).height
        }

        @JvmStatic
        fun e(modifier: MeasureModifier, scope: IntrinsicScope, measurable: IntrinsicChild, size: Int): Int {
            val intrinsic = DefaultMeasurable(measurable, 1, 1)
            val constraints = ConstraintsBuilder.create(0, size, 7)
            return modifier.measure(IntrinsicScopeAdapter(scope, scope.layoutDirection), intrinsic, constraints).width
        }

        @JvmStatic
        fun f(parser: CueParser, bytes: ByteArray, mode: CueParser.OutputMode?, callback: a1_2?) {
            // Parses the whole array, from offset 0 to bytes.size, and forwards output to the
            // callback.
            parser.parse(bytes, 0, bytes.size, mode, callback)
        }

        @JvmStatic
        fun g(parser: CueParser, bytes: ByteArray?, length: Int): ParsedSubtitle {
            // Collects every parsed item into an immutable list. length bounds the bytes that are
            // read.
            val builder = ImmutableList.Builder<Any>()
            parser.parse(bytes, 0, length, CueParser.OutputMode.ALL, BuilderConsumer(builder, 3))
            return ParsedSubtitle(builder.build())
        }

        @JvmStatic
        fun h(i: Int): Boolean = when (i) {
            1 -> false
            2 -> true
            3 -> true
            4 -> false
            5 -> true
            6 -> false
            7 -> false
            8 -> false
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun i(i: Int): Int = when (i) {
            // Maps 1 and 2 to themselves. Any other value throws.
            1 -> 1
            2 -> 2
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun j(i: Int, i1: Int, i2: Int, i3: Int): Int = i + i1 + i2 + i3

        /**
         * For i=1, i1=2, i2=3 and i3=4, this returns mapper.map(3, 3) + 4.
         */
        @JvmStatic
        fun k(i: Int, i1: Int, mapper: IntMapper, i2: Int, i3: Int): Int = mapper.map(i + i1, i2) + i3

        /**
         * For a list with hashCode 10, i=2 and i1=31, the result is (10 + 2) * 31 = 372.
         */
        @JvmStatic
        fun l(list: List<*>, i: Int, i1: Int): Int = (list.hashCode() + i) * i1

        @JvmStatic
        fun m(maybe: Maybe<*>, source: Maybe<Any?>?, operator: ResultOperator?): MaybeLift<*, *> =
            MaybeLift(source, operator)

        @JvmStatic
        fun n(view: TextView?, s: String, context: Context, i: Int, s1: String): String {
            // Each value is checked with its own message string, s for the view and s1 for the
            // looked-up string.
            Intrinsics.checkNotNullExpressionValue(view, s)
            val string = context.getString(i)
            Intrinsics.checkNotNullExpressionValue(string, s1)
            return string
        }

        /**
         * For example, ("a", 1, "b", 2) gives "a1b2".
         */
        @JvmStatic
        fun o(s: String?, i: Int, s1: String?, i1: Int): String =
            StringBuilder(s).append(i).append(s1).append(i1).toString()

        @JvmStatic
        fun p(builder: StringBuilder, s: String?, provider: ConfigurableProvider, s1: String?, s2: String?): StringBuilder {
            // Registers s1 under the builder's full text after appending s. It returns a fresh
            // builder seeded with s2, so callers can start the next name.
            builder.append(s)
            provider.addAlgorithm(s1, builder.toString())
            return StringBuilder().append(s2)
        }

        @JvmStatic
        fun q(animator: ValueAnimator) {
            // Cancels first, so listeners removed afterward still receive the cancel callback.
            animator.cancel()
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
        }

        @JvmStatic
        fun r(number: Number, node: Node?, s: String, recorder: Recorder, i: Int) {
            number.toInt()
            // node must be non-null. Otherwise the check throws, naming s, and record is not
            // reached.
            Intrinsics.checkNotNullParameter(node, s)
            recorder.record(i)
        }

        @JvmStatic
        fun s(o: Any?) {
            // Any non-null argument throws. Only null returns normally.
            if (o != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun t(builder: StringBuilder, identifier: AlgorithmId?, provider: ConfigurableProvider, s: String?) {
            builder.append(identifier)
            // The appended text becomes the key, and s is the value registered under it.
            provider.addAlgorithm(builder.toString(), s)
        }

        @JvmStatic
        fun u(i: Int): String = when (i) {
            1 -> "GET"
            2 -> "POST"
            3 -> "PUT"
            4 -> "DELETE"
            5 -> "PATCH"
            6 -> "HEAD"
            7 -> "OPTIONS"
            8 -> "TRACE"
            else -> throw NullPointerException()
        }

        @JvmStatic
        fun v(i: Int): String = when (i) {
            // Codes outside 1 to 3 give the string "null", not a null reference.
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }

        @JvmStatic
        fun w(i: Int): String = when (i) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }

        @JvmStatic
        fun x(i: Int): String = when (i) {
            1 -> "INVALID"
            2 -> "FOUND_DOCUMENT"
            3 -> "NO_DOCUMENT"
            4 -> "UNKNOWN_DOCUMENT"
            else -> "null"
        }

        @JvmStatic
        fun y(i: Int): String = when (i) {
            1 -> "GET"
            2 -> "POST"
            3 -> "PUT"
            4 -> "DELETE"
            5 -> "PATCH"
            6 -> "HEAD"
            7 -> "OPTIONS"
            8 -> "TRACE"
            else -> "null"
        }

        @JvmStatic
        fun z(s: String?): Int {
            // Matching is exact and case-sensitive, so "get" falls through to the
            // IllegalArgumentException.
            if (s == null) {
                throw NullPointerException("Name is null")
            }
            if (s == "GET") {
                return 1
            }
            if (s == "POST") {
                return 2
            }
            if (s == "PUT") {
                return 3
            }
            if (s == "DELETE") {
                return 4
            }
            if (s == "PATCH") {
                return 5
            }
            if (s == "HEAD") {
                return 6
            }
            if (s == "OPTIONS") {
                return 7
            }
            if (s != "TRACE") {
                throw IllegalArgumentException("No enum constant org.jsoup.Connection.Method." + s)
            }
            return 8
        }
    }

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun a(s: String, z: Boolean, z1: Boolean): List<MediaCodecInfo> =
        MediaCodecUtil.e(s, z, z1)

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        // The input must be a List of Event. Other element types fail with ClassCastException
        // inside the loop. The result keeps input order, and an empty input gives an empty list.
        val list = o as List<*>
        val upcoming = ArrayList<Event>()
        for (event in list as List<Event>) {
            if (!event.isPast() && !event.isOngoing()) {
                upcoming.add(event)
            }
        }
        return upcoming
    }

    override fun invoke(o: Any?) {
        val listener = o as PlaybackListener
        // onEventReceived is always called before onEventHandled.
        listener.onEventReceived()
        listener.onEventHandled()
    }
}
