/*
 * Collects unrelated static helpers in one companion object, with a small instance side that
 * implements several callback interfaces and does almost nothing. The helper groups are XML
 * pull-parser tag checks, reflective setting of animated View properties, sRGB and linear color
 * conversion and interpolation, text-style defaulting, public-key encoding dispatch, a
 * state-transition rule, 7-word modular arithmetic on IntArrays, immutable collection copies and
 * an Android permission check. The arithmetic helpers follow one chain: multiplyMod and squareMod
 * fill a 14-word buffer and pass it to reduce, and reduce, multiplyAddMod and subtractSmallMod all
 * end with the same conditional addOneMod step. interpolateColor decodes channels with
 * srgbToLinear and encodes the blend with linearToSrgb. The public mutable fields
 * sharedSessionState, sharedCache and sharedBitmapPool are global state that any caller can read
 * or replace.
 */
package kotlin.jvm.internal

import android.app.AppOpsManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.work.impl.WorkDatabase
import au.y0_2
import ge.d2_2
import ge.w0_2
import io.reactivex.rxjava3.functions.Consumer
import mt.e0_2
import us.l1_2
import z0.i0_2
import zu.l0_2
import com.google.common.base.VerifyException
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import kotlin.math.pow
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Instances act as a minimal listener: a() and accept() ignore their input, onFailure only logs,
 * and d() returns the value read through s8.k_2.d multiplied by factor.
 */
public class a0_2 : re.b_2, mt.b_2, Consumer<wr.j_2>, s8.z_2<Float> {

    public override fun a(e: e0_2?, response: mt.b0_2) {}

    public override fun onFailure(e: Exception) {
        // String.format inserts the exception's toString(), so the log line carries the exception
        // class and its message.
        d2_2.e.g(String.format("Could not sync active asset packs. %s", e))
    }

    public override fun accept(pair: wr.j_2) {
    }

    @Throws(t8.b_2::class)
    public override fun d(value: t8.c_2, factor: Float): Float {
        return s8.k_2.d(value) * factor
    }

    public companion object {

        @JvmField
        public val EMPTY_TASKS: Array<et.b_2> = emptyArray<et.b_2>()

        @JvmField
        public var sharedSessionState: z0.y_2? = null

        @JvmField
        public var sharedCache: z0.p_2? = null

        @JvmField
        public var sharedBitmapPool: b1.a_2? = null

        @JvmField
        public val SIGNED_OFFSETS: IntArray =
            intArrayOf(1, 0, 0, -1, -1, -1, -1)

        @JvmField
        public val SIGNED_OFFSETS_WIDE: IntArray = intArrayOf(
            1, 0, 0, -2, -1, -1, 0, 2,
            0, 0, -2, -1, -1, -1
        )

        @JvmField
        public val SIGNED_OFFSETS_SHORT: IntArray = intArrayOf(-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1)

        @JvmStatic
        @Throws(XmlPullParserException::class)
        public fun isStartTag(parser: XmlPullParser): Boolean {
            // 2 is XmlPullParser.START_TAG; only the current event is read and the parser is not
            // advanced.
            return parser.eventType == 2
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        public fun isStartTagNamed(parser: XmlPullParser, tag: String): Boolean {
            return isStartTag(parser) && parser.name == tag
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        public fun isEndTagNamed(parser: XmlPullParser, tag: String): Boolean {
            // 3 is XmlPullParser.END_TAG; the name match is exact and case-sensitive, and the
            // parser is not advanced.
            return (parser.eventType == 3) && (parser.name == tag)
        }

        @JvmStatic
        public fun findAttributeValue(parser: XmlPullParser, name: String): String? {
            // Scans attributes in parser order and returns the first whose getAttributeName
            // matches exactly, so namespace is not considered; null means the attribute is absent,
            // which is distinct from an empty value.
            val numAttrs: Int = parser.attributeCount
            for (index in 0 until numAttrs) {
                if (parser.getAttributeName(index) == name) {
                    return parser.getAttributeValue(index)
                }
            }
            return null
        }

        @JvmStatic
        public fun closeQuietly(closeable: h4.l_2?) {
            if (closeable != null) {
                // Only IOException is swallowed; any other exception from close still propagates,
                // and a null argument does nothing.
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                }
            }
        }

        @JvmStatic
        public fun createTimedFlow(block: js.p_2<Any?, Any?, Any?>): androidx.lifecycle.g_2<Any?> {
            return androidx.lifecycle.g_2(`as`.g_2.c, 5000L, block)
        }

        @JvmStatic
        public fun applyAnimatedValue(spec: q2.a_2, target: View, values: FloatArray) {
            // The setter is found by reflection as "set" plus spec.b on the view's runtime class,
            // and getMethod finds only public methods. The code from w.g_2.d(spec.c) picks the
            // parameter type: 0 int from values[0] truncated, 1 and 6 float, 2 a packed ARGB int,
            // 3 that ARGB in a ColorDrawable, 5 boolean true when values[0] > 0.5, 4 throws, and
            // any other code does nothing.
            val clazz: Class<View> = target.javaClass
            val methodName: String = "set" + spec.b
            try {
                val type: Int = w.g_2.d(spec.c)
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type == 3) {
                                val method: Method = clazz.getMethod(methodName, Drawable::class.java)
                                // RGB channels are raised to the power 0.4545... (1/2.2) before
                                // scaling and alpha is not. Example: 0.5 gives about 0.7297, times
                                // 255 is 186.07, truncated to 186, so grey 0.5 with alpha 1
                                // becomes 0xFFBABABA; clampByte keeps out-of-range inputs within
                                // 0..255.
                                val red: Int = clampByte((values[0].toDouble().pow(0.45454545454545453).toFloat() * 255.0f).toInt())
                                val green: Int = clampByte((values[1].toDouble().pow(0.45454545454545453).toFloat() * 255.0f).toInt())
                                val blue: Int = clampByte((values[2].toDouble().pow(0.45454545454545453).toFloat() * 255.0f).toInt())
                                val intensity: Int = (red shl 16) or
                                        (clampByte((values[3] * 255.0f).toInt()) shl 24) or
                                        (green shl 8) or
                                        blue
                                method.invoke(target, ColorDrawable().apply { color = intensity })
                                return
                            }
                            if (type == 4) {
                                // This RuntimeException is not in the catch list below, so it
                                // reaches the caller.
                                throw java.lang.RuntimeException("unable to interpolate strings ${spec.b}")
                            } else if (type == 5) {
                                val method: Method = clazz.getMethod(methodName, Boolean::class.javaPrimitiveType)
                                method.invoke(target, (values[0] > 0.5f))
                                return
                            } else if (type == 6) {
                                val method: Method = clazz.getMethod(methodName, Float::class.javaPrimitiveType)
                                method.invoke(target, values[0])
                                return
                            } else {
                                return
                            }
                        } else {
                            val method: Method = clazz.getMethod(methodName, Int::class.javaPrimitiveType)
                            // Same conversion as the Drawable branch, but the packed ARGB value is
                            // passed as a plain int.
                            val red: Int = clampByte((values[0].toDouble().pow(0.45454545454545453).toFloat() * 255.0f).toInt())
                            val green: Int = clampByte((values[1].toDouble().pow(0.45454545454545453).toFloat() * 255.0f).toInt())
                            val blue: Int = clampByte((values[2].toDouble().pow(0.45454545454545453).toFloat() * 255.0f).toInt())
                            val intensity: Int = (red shl 16) or
                                    (clampByte((values[3] * 255.0f).toInt()) shl 24) or
                                    (green shl 8) or
                                    blue
                            method.invoke(target, intensity)
                            return
                        }
                    } else {
                        val method: Method = clazz.getMethod(methodName, Float::class.javaPrimitiveType)
                        method.invoke(target, values[0])
                        return
                    }
                } else {
                    val method: Method = clazz.getMethod(methodName, Int::class.javaPrimitiveType)
                    method.invoke(target, (values[0].toInt()))
                    return
                }
            } catch (e: java.lang.NoSuchMethodException) {
                // A missing setter is logged with the view description from p2.a_2.d and the
                // method returns, so nothing reaches the caller.
                Log.e("CustomSupport", "no method " + methodName + " on View \"" + p2.a_2.d(target) + "\"")
                e.printStackTrace()
                return
            } catch (e: IllegalAccessException) {
                Log.e("CustomSupport", "cannot access method " + methodName + " on View \"" + p2.a_2.d(target) + "\"")
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                // An exception thrown by the setter itself arrives wrapped here and is only
                // printed.
                e.printStackTrace()
            }
        }

        @JvmStatic
        public fun srgbToLinear(channel: Float): Float {
            // Piecewise sRGB decoding: a linear segment up to 0.04045 and a 2.4 power curve above
            // it. Example: 0.5 gives (0.555 / 1.055)^2.4, about 0.214. The input is not clamped.
            return if (channel <= 0.04045f) {
                channel / 12.92f
            } else {
                ((channel + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        public fun applyTextStyle(style: u1.z_2, direction: g2.k_2): u1.z_2 {
            // Builds a new u1.z_2 in which null span and paragraph fields, and fields for which
            // bl.b_2.t0 is true, are replaced by fixed defaults; style.c is carried over
            // unchanged.
            val spanStyle: u1.s_2 = style.a

            val resolvedSpanStyle: u1.s_2 = u1.s_2(
                spanStyle.a.e(u1.t_2.c),
                if (bl.b_2.t0(spanStyle.b)) u1.u_2.a else spanStyle.b,
                spanStyle.c ?: z1.o_2.t,
                z1.m_2(spanStyle.d?.a ?: 0),
                z1.n_2(spanStyle.e?.a ?: 1),
                spanStyle.f ?: z1.e_2.c,
                spanStyle.g ?: "",
                if (bl.b_2.t0(spanStyle.h)) u1.u_2.b else spanStyle.h,
                f2.a_2(spanStyle.i?.a ?: 0.0f),
                spanStyle.j ?: f2.n_2.c,
                spanStyle.k ?: b2.i_2.a.a(),
                if (spanStyle.l == z0.t_2.k) u1.u_2.c else spanStyle.l,
                spanStyle.m ?: f2.i_2.b,
                spanStyle.n ?: i0_2.d,
                spanStyle.o,
                spanStyle.p ?: b1.i_2.a
            )

            val paragraphStyle: u1.l_2 = style.b
            // an explicit content direction (3) resolves by layout direction, a missing one too
            val paragraphDirection: f2.j_2? = paragraphStyle.b
            val textDirection: Int
            if (paragraphDirection != null && paragraphDirection.a == 3) {
                // Ordinal 0 maps to 4 and ordinal 1 maps to 5, and any other ordinal throws
                // NoWhenBranchMatchedException. Example: an explicit 3 with ordinal 1 resolves to
                // 5.
                textDirection = when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (paragraphDirection == null) {
                // A missing direction resolves to 1 or 2 instead, and any other explicit value is
                // kept as it is.
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                textDirection = paragraphDirection.a
            }
            val resolvedParaStyle: u1.l_2 = u1.l_2(
                f2.h_2(paragraphStyle.j),
                f2.j_2(textDirection),
                if (bl.b_2.t0(paragraphStyle.c)) u1.m_2.a else paragraphStyle.c,
                paragraphStyle.d ?: f2.o_2.c,
                paragraphStyle.e,
                paragraphStyle.f,
                f2.e_2(paragraphStyle.k),
                f2.d_2(paragraphStyle.l),
                paragraphStyle.i ?: f2.p_2.c
            )
            return u1.z_2(resolvedSpanStyle, resolvedParaStyle, style.c)
        }

        @JvmStatic
        public fun createRoundedCorners(left: Float, top: Float, right: Float, bottom: Float, radius: Long): y0.e_2 {
            // One corner value is built from radius and passed to all four corner fields of the
            // y0.e_2, so every corner gets the same value.
            val corner: Long = h1.c_2.c(y0.a_2.b(radius), y0.a_2.c(radius))
            return y0.e_2(left, top, right, bottom, corner, corner, corner, corner)
        }

        @JvmStatic
        public fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors return at once, which skips a linear round trip whose rounding could
            // change them.
            if (startColor == endColor) {
                return startColor
            }

            // Channels are read from packed ARGB with alpha in bits 24 to 31; the color channels
            // are decoded to linear and alpha stays a plain 0..1 fraction.
            val startA: Float = ((startColor shr 24) and 0xFF) / 255f
            val startR: Float = srgbToLinear(((startColor shr 16) and 0xFF) / 255f)
            val startG: Float = srgbToLinear(((startColor shr 8) and 0xFF) / 255f)
            val startB: Float = srgbToLinear((startColor and 0xFF) / 255f)

            val endA: Float = ((endColor shr 24) and 0xFF) / 255f
            val endR: Float = srgbToLinear(((endColor shr 16) and 0xFF) / 255f)
            val endG: Float = srgbToLinear(((endColor shr 8) and 0xFF) / 255f)
            val endB: Float = srgbToLinear((endColor and 0xFF) / 255f)

            val a: Float = a0.b0_2.m(endA, startA, fraction, startA)
            // have to interpolate in terms of the linear version of each component
            val r: Float = a0.b0_2.m(endR, startR, fraction, startR)
            val g: Float = a0.b0_2.m(endG, startG, fraction, startG)
            val b: Float = a0.b0_2.m(endB, startB, fraction, startB)

            // convert the color back to srgb
            val cr: Float = linearToSrgb(r) * 255f
            val cg: Float = linearToSrgb(g) * 255f
            val cb: Float = linearToSrgb(b) * 255f
            val ca: Float = (a * 255f)
            // Math.round takes each channel to the nearest integer before the four are packed back
            // in ARGB order.
            return (Math.round(ca) shl 24) or (Math.round(cr) shl 16) or (Math.round(cg) shl 8) or Math.round(cb)
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun createKeyInfo(publicKey: ov.b_2): l0_2 {
            // Dispatches on the concrete key class, and each branch pairs an identifier zu.b_2
            // with key bytes in an l0_2. A key that matches none of the listed classes and is not
            // a qw.c_2 raises IOException.
            if (publicKey is sw.b_2) {
                val params: sw.b_2 = publicKey
                val oid: zu.b_2 = vw.c_2.d(params.d)
                val keyEnc: ByteArray = hx.a_2.b(params.q)
                return l0_2(oid, keyEnc)
            } else if (publicKey is uw.b_2) {
                val params: uw.b_2 = publicKey
                val oid: zu.b_2 = zu.b_2(ow.e_2.d, ow.h_2(vw.c_2.e(params.d as String)))
                val keyEnc: ByteArray = hx.a_2.b(params.q)

                return l0_2(oid, keyEnc)
            } else if (publicKey is rw.b_2) {
                val params: rw.b_2 = publicKey
                val oid: zu.b_2 = zu.b_2(ow.e_2.e)
                val keyEnc: ByteArray = hx.a_2.b(params.d)

                return l0_2(oid, keyEnc)
            } else if (publicKey is pw.h_2) {
                val params: pw.h_2 = publicKey
                // Both pw branches write an integer and then the key object through sv.f_2 and
                // wrap the bytes produced; pw.h_2 always writes 1, while pw.c_2 writes its own d.
                val writer: sv.f_2 = sv.f_2.d()
                writer.f(1)
                writer.b(params)

                val statementBytes: ByteArray = writer.a()
                val oid: zu.b_2 = zu.b_2(su.n_2.i1)

                return l0_2(oid, y0_2(statementBytes))
            } else if (publicKey is pw.c_2) {
                val params: pw.c_2 = publicKey
                val writer: sv.f_2 = sv.f_2.d()
                writer.f(params.d)
                writer.b(params.q)

                val statementBytes: ByteArray = writer.a()
                val oid: zu.b_2 = zu.b_2(su.n_2.i1)

                return l0_2(oid, y0_2(statementBytes))
            } else if (publicKey is ww.w_2) {
                val params: ww.w_2 = publicKey
                val a: ByteArray = ww.x_2.b(params.y)
                val b: ByteArray = ww.x_2.b(params.x)
                val keyEnc: ByteArray = params.encoded

                // When the full encoding is longer than the two parts together, the raw encoding
                // is wrapped under ju.a_2.a; otherwise a parameterized identifier is built.
                // Example: an encoding of 100 bytes with parts of 32 and 32 gives 36 > 0 and takes
                // the raw path.
                val expLength: Int = keyEnc.size - a.size - b.size
                return if (expLength > 0) {
                    l0_2(zu.b_2(ju.a_2.a), y0_2(keyEnc))
                } else l0_2(zu.b_2(ow.e_2.f, ow.i_2(params.q.b, vw.c_2.g(params.d))), ow.m_2(a, b))
            } else if (publicKey is ww.r_2) {
                val params: ww.r_2 = publicKey
                val a: ByteArray = ww.x_2.b(params.y)
                val b: ByteArray = ww.x_2.b(params.x)

                val keyEnc: ByteArray = params.a()

                // Same rule as the previous branch, with ju.a_2.b on the raw path and qu.h_2
                // holding the two parts otherwise.
                val expLength: Int = keyEnc.size - a.size - b.size
                return if (expLength > 0) {
                    l0_2(zu.b_2(ju.a_2.b), y0_2(keyEnc))
                } else l0_2(
                    zu.b_2(ow.e_2.g, ow.j_2(params.q.c, params.q.d, vw.c_2.g(params.d))),
                    qu.h_2(ww.x_2.b(params.y), ww.x_2.b(params.x))
                )
            } else if (publicKey !is qw.c_2) {
                throw IOException("key parameters not recognized")
            }
            // Reached only for a qw.c_2, because every other case has already returned or thrown
            // above.
            val params: qw.c_2 = publicKey
            val keyEnc: ow.b_2 = ow.b_2(params.q, params.t, params.x, vw.c_2.a(params.d))
            return l0_2(zu.b_2(ow.e_2.c), keyEnc)
        }

        @JvmStatic
        public fun isSpecialKind(kind: Int): Boolean {
            // True only for kinds 2, 3 and 7.
            return kind == 2 || kind == 7 || kind == 3
        }

        @JvmStatic
        public fun isInvalidTransition(currentState: Int, targetState: Int): Boolean {
            // Returns true when moving from currentState to targetState is forbidden. From 5 only
            // 5 is allowed, from 6 only 6 or 5, and from 4 only 4; from 3 the targets 1, 2, 7 and
            // 8 are refused, and from 2 the targets 1 and 8. Every other pair is allowed, and the
            // reassignments leave currentState unchanged. Example: 6 to 5 returns false and 3 to 2
            // returns true.
            var currentState: Int = currentState
            if (currentState == 5) {
                if (targetState != 5) return true
                currentState = 5
            }
            if (currentState == 6) {
                if (targetState != 6 && targetState != 5) return true
                currentState = 6
            }
            if (currentState == 4 && targetState != 4) return true
            if (currentState == 3 && (targetState == 2 || targetState == 7 || targetState == 1 || targetState == 8)) return true
            return currentState == 2 && (targetState == 1 || targetState == 8)
        }

        @JvmStatic
        public fun getLifecycleScope(owner: androidx.lifecycle.b0_2): LifecycleCoroutineScopeImpl {
            // Returns the scope already cached in the lifecycle's atomic reference. A new scope is
            // created and published only when none is stored.
            val lifecycle: androidx.lifecycle.s_2 = owner.getLifecycle()
            var scope: LifecycleCoroutineScopeImpl
            do {
                val reference = lifecycle.a
                val existing = reference.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                // The scope is built before it is published; if another thread stores one first,
                // this instance is dropped and the outer loop returns the winner's scope.
                scope = LifecycleCoroutineScopeImpl(lifecycle, (w0_2.j() as l1_2).v(zs.m_2.a.F0()))
                // publish the new scope unless another thread stored one first
                var stored: Boolean
                while (true) {
                    if (reference.compareAndSet(null, scope)) {
                        stored = true
                        break
                    }
                    // Retrying stops once any scope is present, so the outer loop goes back and
                    // reads that scope.
                    if (reference.get() != null) {
                        stored = false
                        break
                    }
                }
            } while (!stored)
            // Only the thread whose compareAndSet succeeded reaches this call, so fe.d_2.P runs
            // once for each scope that gets stored.
            fe.d_2.P(scope, zs.m_2.a.F0(), 0, androidx.lifecycle.x_2(scope, null), 2)
            return scope
        }

        @JvmStatic
        public fun multiplyMod(x: IntArray, y: IntArray, z: IntArray) {
            // S2 fills a 14-word buffer from x and y, and reduce folds it into the 7 words of z.
            val tt = IntArray(14)
            android.support.v4.media.a_2.S2(x, y, tt)
            reduce(tt, z)
        }

        @JvmStatic
        public fun clampInt(value: Int, min: Int, max: Int): Int {
            // Assumes min <= max; otherwise a value below min returns min even though min is above
            // max.
            if (value < min) {
                return min
            } else if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        public fun isCollapsed(roundRect: y0.e_2): Boolean {
            // True only when both components of e and both components of f, g and h all equal
            // y0.a_2.b(e), so all eight corner values match.
            val r: Long = roundRect.e
            return y0.a_2.b(r) == y0.a_2.c(r) &&
                    y0.a_2.b(r) == y0.a_2.b(roundRect.f) &&
                    y0.a_2.b(r) == y0.a_2.c(roundRect.f) &&
                    y0.a_2.b(r) == y0.a_2.b(roundRect.g) &&
                    y0.a_2.b(r) == y0.a_2.c(roundRect.g) &&
                    y0.a_2.b(r) == y0.a_2.b(roundRect.h) &&
                    y0.a_2.b(r) == y0.a_2.c(roundRect.h)
        }

        @JvmStatic
        public fun squareMod(x: IntArray, z: IntArray) {
            // Same flow as multiplyMod, with F3 filling the 14-word buffer from x alone.
            val tt = IntArray(14)
            android.support.v4.media.a_2.F3(x, tt)
            reduce(tt, z)
        }

        @JvmStatic
        public fun reduce(xx: IntArray, z: IntArray) {
            // Words are little-endian 32-bit limbs read as unsigned through the 0xffffffffL mask.
            // The Long sums keep signed carries and borrows, which the arithmetic shr 32 passes on
            // to the next word. Words 10 to 13 are added into and subtracted from the low words in
            // a fixed pattern.
            val xx10: Long = xx[10].toLong() and 0xffffffffL
            val xx11: Long = xx[11].toLong() and 0xffffffffL
            val xx12: Long = xx[12].toLong() and 0xffffffffL
            val xx13: Long = xx[13].toLong() and 0xffffffffL

            // u0, u1 and u2 are each subtracted at one of words 0 to 2 and added at one of words 3
            // to 5; u0 also carries a -1.
            val u0: Long = (xx[7].toLong() and 0xffffffffL) + xx11 - 1L
            val u1: Long = (xx[8].toLong() and 0xffffffffL) + xx12
            val u2: Long = (xx[9].toLong() and 0xffffffffL) + xx13

            val t0: Long = (xx[0].toLong() and 0xffffffffL) - u0
            val t1: Long = (xx[1].toLong() and 0xffffffffL) - u1 + (t0 shr 32)
            // z1 and z2 are kept so that a later borrow from word 0 can be carried through them
            // again.
            val z1: Int = t1.toInt()
            z[1] = z1
            val t2: Long = (xx[2].toLong() and 0xffffffffL) - u2 + (t1 shr 32)
            val z2: Int = t2.toInt()
            z[2] = z2
            val t3: Long = (xx[3].toLong() and 0xffffffffL) + u0 - xx10 + (t2 shr 32)
            val t4: Long = (xx[4].toLong() and 0xffffffffL) + u1 - xx11 + (t3 shr 32)
            z[4] = t4.toInt()
            val t5: Long = (xx[5].toLong() and 0xffffffffL) + u2 - xx12 + (t4 shr 32)
            z[5] = t5.toInt()
            val t6: Long = (xx[6].toLong() and 0xffffffffL) + xx10 - xx13 + (t5 shr 32)
            z[6] = t6.toInt()

            // fold the top carry back into words 0 and 3
            val carry: Long = (t6 shr 32) + 1L
            // Words 0 and 3 are written only after the carry out of word 6 is known; its +1
            // cancels the -1 that u0 applied at both word 0 and word 3.
            var t7: Long = (t3 and 0xffffffffL) + carry
            val low: Long = (t0 and 0xffffffffL) - carry
            z[0] = low.toInt()
            val borrow: Long = low shr 32
            // A negative low word means a borrow, which is carried through z1 and z2, with any
            // remainder added into word 3.
            if (borrow != 0L) {
                var c: Long = borrow + (z1.toLong() and 0xffffffffL)
                z[1] = c.toInt()
                c = (c shr 32) + (z2.toLong() and 0xffffffffL)
                z[2] = c.toInt()
                t7 += c shr 32
            }
            z[3] = t7.toInt()

            // addOneMod runs when word 3 overflowed and b2(7, 4, z) returns nonzero, or when the
            // top word is all ones and W1 holds against SIGNED_OFFSETS.
            if ((t7 shr 32) != 0L && android.support.v4.media.a_2.b2(7, 4, z) != 0 ||
                z[6] == -1 && android.support.v4.media.a_2.W1(z, SIGNED_OFFSETS)
            ) {
                addOneMod(z)
            }
        }

        @JvmStatic
        public fun linearToSrgb(channel: Float): Float {
            // Inverse of srgbToLinear: a linear segment up to 0.0031308, otherwise 1.055 *
            // c^(1/2.4) - 0.055. Example: 0.214 maps back to about 0.4999.
            return if (channel <= 0.0031308f) {
                channel * 12.92f
            } else {
                (channel.toDouble().pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        @JvmStatic
        public fun hashLong(value: Long): Int {
            // Folds the high 32 bits onto the low 32 bits with xor, which matches Long.hashCode.
            // Example: 0x100000002 gives 1 xor 2 = 3.
            return (value xor (value ushr 32)).toInt()
        }

        @JvmStatic
        public fun findObjectId(name: String): ew.c_2? {
            // Looks name up in the eu.b_2.a map first. If the name is absent or eu.b_2.b yields
            // null, it retries with au.n_2(name), and an IllegalArgumentException from that call
            // turns into a null result.
            val res: au.n_2? = eu.b_2.a.get(name) as au.n_2?
            var sig: av.h_2? = if (res == null) null else eu.b_2.b(res)
            if (sig == null) {
                try {
                    sig = eu.b_2.b(au.n_2(name))
                } catch (e: IllegalArgumentException) {
                    return null
                }
            }

            return if (sig == null) null else ew.c_2(
                name,
                sig.d,
                sig.h(),
                sig.t,
                sig.x,
                sig.j()
            )
        }

        @JvmStatic
        public fun multiplyAddMod(x: IntArray, y: IntArray, z: IntArray) {
            // A nonzero result from P, or an all-ones top word for which W1 holds with
            // SIGNED_OFFSETS, triggers the same addOneMod step used after reduce.
            if (android.support.v4.media.a_2.P(x, y, z) != 0 ||
                (z[6] == -1) && android.support.v4.media.a_2.W1(z, SIGNED_OFFSETS)
            ) {
                addOneMod(z)
            }
        }

        @JvmStatic
        public fun charToByte(c: Char): Byte {
            // Characters below '~' index the kt.c_2.b table by code; '~' and anything above it
            // return 0.
            return if (c < '~') kt.c_2.b[c.code] else 0
        }

        @JvmStatic
        public fun nextIdForTag(workDatabase: WorkDatabase, str: String): Int {
            // Reads the stored counter for str, using 0 when none exists, stores the next value
            // and returns the value it read, not the one it stored. Example: with no row it stores
            // 1 and returns 0; at Int.MAX_VALUE it stores 0 and returns Int.MAX_VALUE.
            val existingId: Long? = workDatabase.t().a(str)
            val existingValue: Int = existingId?.toInt() ?: 0
            val newValue = if (existingValue != Int.MAX_VALUE) existingValue + 1 else 0
            workDatabase.t().b(k7.d_2(str, newValue.toLong()))

            return existingValue
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        public fun <T> awaitTask(task: re.l_2<T>?): T? {
            // A null task throws before any lock is taken.
            if (task == null) throw NullPointerException("Task must not be null")
            // task.c is read under the task.a lock; when it is true, the result or the failure is
            // returned at once without waiting.
            val complete: Boolean = synchronized(task.a) {
                task.c
            }
            if (complete) {
                if (!task.c()) {
                    throw ExecutionException(task.a())
                }
                return task.b()
            }

            // Otherwise one waiter is registered twice, with re.g_2 and then re.f_2 on executor
            // re.d_2.b, and each registration is followed by task.e(). The caller then blocks on
            // the CountDownLatch in waiter.d until it opens or the thread is interrupted.
            val waiter: r8.d_2 = r8.d_2()
            val executor = re.d_2.b
            task.b.d(re.g_2(executor, waiter))
            task.e()
            task.b.d(re.f_2(executor, waiter))
            task.e()

            (waiter.d as CountDownLatch).await()
            if (!task.c()) {
                throw ExecutionException(task.a())
            }
            return task.b()
        }

        @JvmStatic
        public fun checkAppOpPermission(context: Context, permission: String): Int {
            // Returns -1 (PackageManager.PERMISSION_DENIED) when the runtime permission is denied
            // or no package is found for the uid. It returns 0 when the permission is granted and
            // either no app op maps to it or the op mode is 0 (AppOpsManager.MODE_ALLOWED), and -2
            // for any other op mode.
            val myPid: Int = Process.myPid()
            val myUid: Int = Process.myUid()
            var packageName: String? = context.getPackageName()
            if (context.checkPermission(permission, myPid, myUid) == -1) {
                return -1
            }
            val op: String? = u2.h_2.d(permission)
            if (op == null) {
                return 0
            }
            if (packageName == null) {
                // Without a package name, the first package sharing this uid is used; finding none
                // counts as denial.
                val packageNames: Array<String>? = context.getPackageManager().getPackagesForUid(myUid)
                if (packageNames == null || packageNames.size <= 0) {
                    return -1
                }
                packageName = packageNames[0]
            }
            val currentUid: Int = Process.myUid()
            val ownPackageName: String? = context.getPackageName()
            var mode: Int
            if (currentUid == myUid && h3.b_2.a(ownPackageName, packageName)) {
                // On API 29 and later the op is checked first for Binder.getCallingUid(). Only an
                // allowed result leads to a second check for myUid with the package from
                // u2.i_2.b(context), and that second mode decides.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager: AppOpsManager = u2.i_2.c(context)
                    mode = u2.i_2.a(appOpsManager, op, Binder.getCallingUid(), packageName)
                    if (mode == 0) {
                        mode = u2.i_2.a(appOpsManager, op, myUid, u2.i_2.b(context))
                    }
                } else {
                    mode = u2.h_2.c(u2.h_2.a(context, AppOpsManager::class.java), op, packageName)
                }
            } else {
                mode = u2.h_2.c(u2.h_2.a(context, AppOpsManager::class.java), op, packageName)
            }
            if (mode != 0) {
                return -2
            } else {
                return 0
            }
        }

        @JvmStatic
        public fun subtractSmallMod(x: IntArray, y: Int) {
            // Subtracts y from word 0, carrying a borrow through words 1 and 2, then adds y to
            // word 3; a y of 0 goes straight to the final check with m = 0. Example: y = 1 with
            // x[0] = 0 makes word 0 0xFFFFFFFF and takes a borrow from word 1.
            var m: Long = 0
            if (y != 0) {
                val yValue: Long = y.toLong() and 0xffffffffL
                m = (x[0].toLong() and 0xffffffffL) - yValue + m
                x[0] = m.toInt()
                m = m shr 32
                if (m != 0L) {
                    m = m + (x[1].toLong() and 0xffffffffL)
                    x[1] = m.toInt()
                    m = (m shr 32) + (x[2].toLong() and 0xffffffffL)
                    x[2] = m.toInt()
                    m = m shr 32
                }
                m = (x[3].toLong() and 0xffffffffL) + yValue + m
                x[3] = m.toInt()
                m = m shr 32
            }
            // Same closing adjustment as in reduce, driven by the carry left in m.
            if (m != 0L && android.support.v4.media.a_2.b2(7, 4, x) != 0 ||
                x[6] == -1 && android.support.v4.media.a_2.W1(x, SIGNED_OFFSETS)
            ) {
                addOneMod(x)
            }
        }

        @JvmStatic
        public fun checkProvidesNotNull(result: Any?) {
            if (result == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        public fun unmodifiableMapOf(map: Map<*, *>): Map<*, *> {
            // Empty maps share xr.y_2.c and single-entry maps become a singletonMap. Larger maps
            // are first copied into a LinkedHashMap, so iteration order is kept and later changes
            // to the argument do not show through.
            return when (map.size) {
                0 -> xr.y_2.c
                1 -> {
                    val entry = xr.v_2.M1(map.entries)
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> {
                    Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
                }
            }
        }

        @JvmStatic
        public fun clampFloat(value: Float, min: Float, max: Float): Float {
            // Same precondition as clampInt; a NaN value fails both comparisons and is returned as
            // it is.
            if (value < min) {
                return min
            } else if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        public fun addSmallMod(x: IntArray, y: IntArray, z: IntArray) {
            // When R3 returns nonzero, z gets +1 in word 0, carried through words 1 and 2, and -1
            // in word 3; if word 3 then leaves 32 bits, P0(7, 4, z) is called. A zero result
            // leaves z as R3 wrote it.
            if (android.support.v4.media.a_2.R3(x, y, z) != 0) {
                var z0: Long = (z[0].toLong() and 0xffffffffL) + 1
                z[0] = z0.toInt()
                z0 = z0 shr 32
                if (z0 != 0L) {
                    var c: Long = z0 + (z[1].toLong() and 0xffffffffL)
                    z[1] = c.toInt()
                    c = (c shr 32) + (z[2].toLong() and 0xffffffffL)
                    z[2] = c.toInt()
                    z0 = c shr 32
                }
                val z3: Long = (z[3].toLong() and 0xffffffffL) - 1 + z0
                z[3] = z3.toInt()
                if ((z3 shr 32) != 0L) {
                    android.support.v4.media.a_2.P0(7, 4, z)
                }
            }
        }

        @JvmStatic
        public fun unmodifiableListOf(list: ArrayList<*>): List<*> {
            // Empty lists share xr.x_2.c and a single element becomes a singletonList through
            // xr.v_2.N1; larger lists are copied before they are wrapped, so later changes to the
            // argument do not show through.
            val size: Int = list.size
            return when (size) {
                0 -> xr.x_2.c
                1 -> Collections.singletonList(xr.v_2.N1(list))
                else -> {
                    Collections.unmodifiableList(ArrayList<Any?>(list))
                }
            }
        }

        @JvmStatic
        public fun addOneMod(a: IntArray) {
            // Subtracts 1 from word 0, carrying a borrow through words 1 and 2, and adds 1 to word
            // 3; a carry out of word 3 calls b2(7, 4, a). Words 4 to 6 are not touched directly.
            var c: Long = (a[0].toLong() and 0xffffffffL) - 1
            a[0] = c.toInt()
            c = c shr 32
            if (c != 0L) {
                c += (a[1].toLong() and 0xffffffffL)
                a[1] = c.toInt()
                c = (c shr 32) + (a[2].toLong() and 0xffffffffL)
                a[2] = c.toInt()
                c = c shr 32
            }
            c += (a[3].toLong() and 0xffffffffL) + 1
            a[3] = c.toInt()
            if ((c shr 32) != 0L) {
                android.support.v4.media.a_2.b2(7, 4, a)
            }
        }

        @JvmStatic
        public fun checkVerified(check1: Boolean, errorMessage: String, arg: Any?) {
            if (!check1) {
                // The message is built through a1.k_2.u only when the check fails, so a passing
                // check does no formatting.
                throw VerifyException(a1.k_2.u(errorMessage, arg))
            }
        }

        @JvmField
        public val INSTANCE: a0_2 = a0_2()

        @JvmField
        public val SECONDARY_INSTANCE: a0_2 = a0_2()

        @JvmField
        public val TERTIARY_INSTANCE: a0_2 = a0_2()

        @JvmStatic
        public fun rememberColors(composer: j0.h_2): g0.u_2 {
            composer.c(469524104)
            // Reads five colors from the g0.l_2 obtained through composer.q(g0.m_2.a_5);
            // onDarkColor, defaultColor and colorMore are passed through z0.t_2.b with 0.6f or
            // i_2.X(composer).
            var darkColor = (composer.q(g0.m_2.a_5) as g0.l_2).g()
            var onDarkColor = z0.t_2.b((composer.q(g0.m_2.a_5) as g0.l_2).e(), 0.6f)
            var lightColor = (composer.q(g0.m_2.a_5) as g0.l_2).h()
            var defaultColor = z0.t_2.b((composer.q(g0.m_2.a_5) as g0.l_2).e(), i_2.X(composer))
            var colorMore = z0.t_2.b(darkColor, i_2.X(composer))

            val localOns = arrayOf<Any>(
                z0.t_2(darkColor),
                z0.t_2(onDarkColor),
                z0.t_2(lightColor),
                z0.t_2(defaultColor),
                z0.t_2(colorMore)
            )
            composer.c(-568225417)
            var invalid = false
            for (k in localOns) {
                // Uses or rather than ||, so composer.B runs for every color even after one of
                // them returns true.
                invalid = invalid or composer.B(k)
            }

            var secondary: Any? = composer.e()
            // A new g0.u_2 is built and stored with composer.w only when some B check returned
            // true or composer.e() returned the j0.h_2.a_2.a marker; otherwise the stored object
            // is reused.
            if (invalid || secondary === j0.h_2.a_2.a) {
                val colors = g0.u_2(
                    lightColor,
                    z0.t_2.b(lightColor, 0f),
                    darkColor,
                    z0.t_2.b(darkColor, 0f),
                    defaultColor,
                    z0.t_2.b(defaultColor, 0f),
                    colorMore,
                    darkColor,
                    onDarkColor,
                    defaultColor,
                    colorMore
                )
                composer.w(colors)
                secondary = colors
            }
            // The two composer.z() calls match the two composer.c calls made earlier, one for
            // each.
            composer.z()
            val implLocalColors: g0.u_2 = secondary as g0.u_2
            composer.z()
            return implLocalColors
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun ensureDirectory(directory: File) {
            // An existing path returns without a check that it is a directory. If mkdirs fails but
            // the directory exists afterwards, for example because another process created it, no
            // exception is thrown.
            if (!directory.exists()) {
                if (!directory.mkdirs()) {
                    if (!directory.isDirectory()) {
                        throw IOException("Could not create directory at " + directory)
                    }
                }
            }
        }

        @JvmStatic
        public fun drawChildren(
            root: u1.f_2,
            drawContext: z0.p_2,
            backgroundColor: z0.n_2,
            alpha: Float,
            shadow: i0_2?,
            decoration: f2.i_2?,
            drawStyle: b1.g_2?,
            blendMode: Int
        ) {
            // Paragraphs are drawn in list order with the same drawContext and style arguments,
            // and after each one drawContext.n(0, height) is called with that paragraph's height.
            val children = root.h
            val childrenSize: Int = children.size
            var i: Int = 0
            while (i < childrenSize) {
                val paragraphInfo: u1.i_2 = children[i]
                paragraphInfo.a.s(drawContext, backgroundColor, alpha, shadow, decoration, drawStyle, blendMode)
                drawContext.n(0.0f, paragraphInfo.a.height)
                i += 1
            }
        }

        @JvmStatic
        public fun clampByte(value: Int): Int {
            // Branchless clamp to 0..255: value shr 31 is -1 for negatives, so n becomes 0, and (n
            // - 255) shr 31 masks the excess away when n is above 255. Examples: -5 gives 0, 100
            // gives 100 and 300 gives 255.
            val n: Int = value and ((value shr 31).inv())
            return 255 + ((n - 255) and ((n - 255) shr 31))
        }
    }
}
