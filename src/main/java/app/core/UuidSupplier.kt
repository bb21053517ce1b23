/*
 * Supplies a new random UUID string on each invocation.
 */
package app.core

import java.util.UUID
import kotlin.jvm.internal.Lambda

object UuidSupplier : Lambda<String>(0), () -> String
{
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
