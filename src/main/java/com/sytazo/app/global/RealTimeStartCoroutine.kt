// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sytazo.app.global

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.launch

@DebugMetadata(
    c = "",
    f = "RealTimeService.kt",
    l = [],
    m = "invokeSuspend"
)
/**
 * A two-argument suspend block bound to one RealTimeService, where each run starts the service's
 * read inside the service's own scope.
 */
internal class RealTimeStartCoroutine(
    @JvmField val service: RealTimeService,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A fresh instance shares the same service and takes the new completion, so every
        // invocation gets its own block state.
        return RealTimeStartCoroutine(service, completion as Continuation<Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Both arguments go to create, and the new block then runs at once with a success Unit
        // result, which invokeSuspend ignores.
        return (create(p1, p2 as Continuation<*>) as RealTimeStartCoroutine).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        service.coroutineScope.launch {
            service.read()
        }
        // The block returns Unit as soon as launch schedules read and never suspends, so the
        // caller does not wait for read to finish.
        return Unit
    }
}
