package kotlin.jvm.internal

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the inputs for one chain run; y matters here only as a null check.
 */
class j_2(@JvmField val d: b8.g_2, @JvmField val q: h_2, @JvmField val t: c8.e_2, @JvmField val x: b_2, @JvmField val y: Bitmap?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The chain starts at index 0; a non-null bitmap marks the placeholder as already cached.
        val chain = w7.i_2(d, q.h, 0, d, t, x, y != null)
        return chain.c(d)
    }
}
