/*
 * When the effect runs, invoke wraps the callback state in a DispatchingCallback with tag 0. It
 * passes key, the payment contract and that callback to registry.d, stores the returned launcher
 * in the shared holder, and returns a LauncherReadyCheck over the holder for disposal. Because the
 * callback reads the state on each result, updating the state changes the handler without
 * registering again.
 */
package app.core

import androidx.activity.result.ActivityResultRegistry
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract
import contracts.ResultContract
import kotlin.jvm.internal.Lambda
import runtime.EffectScope
import runtime.MutableValueState
import runtime.ValueState

class LauncherRegistrationLambda: Lambda<LauncherReadyCheck>, (EffectScope) -> LauncherReadyCheck
{
    @JvmField val holder: LauncherHolder<Any>
    @JvmField val registry: ActivityResultRegistry
    @JvmField val key: String
    @JvmField val contract: ResultContract<Any?, Any>
    @JvmField val callback: ValueState<(Any?) -> Unit>

    constructor(holder: LauncherHolder<Any>, registry: ActivityResultRegistry, key: String, contract: PaymentLauncherContract, callback: MutableValueState<(Any?) -> Unit>) : super(1) {
        this.holder = holder
        this.registry = registry
        this.key = key
        this.contract = contract as ResultContract<Any?, Any>
        this.callback = callback
    }

    override fun invoke(p1: EffectScope): LauncherReadyCheck {
        val callback = DispatchingCallback(this.callback, 0)
        val launcher = registry.d(key, contract, callback)

        holder.launcher = launcher

        return LauncherReadyCheck(holder)
    }

}
