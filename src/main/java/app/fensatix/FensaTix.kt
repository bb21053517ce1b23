/*
 * Keeps a weak set of objects whose work threw, so isCrashed can find them later, and records
 * nothing while enabled is false. With Facebook automatic app event logging on, the throwable also
 * goes to ViewUtils and out as a FensaTix crash report. Weak keys let recorded objects still be
 * garbage-collected.
 */
package app.fensatix

import app.logging.CrashReport
import app.util.ViewUtils
import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    @JvmStatic
    fun isCrashed(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }

    @JvmStatic
    fun logCrash(o: Any, e: Throwable) {
        if (!enabled) {
            return
        }
        shieldedObjects.add(o)
        val autoLogAppEventsEnabled: Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
        if (autoLogAppEventsEnabled) {
            ViewUtils.handleException(e)
            CrashReport(e, CrashReport.Type.FensaTix).report()
        }
    }

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
}
