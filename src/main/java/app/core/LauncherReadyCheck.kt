/*
 * Disposal calls b() on the held launcher, throwing IllegalStateException when the holder has
 * none.
 */
package app.core

import runtime.EffectResult

class LauncherReadyCheck(@JvmField val launcherHolder: LauncherHolder<Any>): EffectResult
{
    override fun dispose() {
        this.launcherHolder.launcher?.b() ?: throw IllegalStateException("Launcher has not been initialized")
    }

}
