/*
 * Per-class providers read by SerializersModuleBuilder: Absent produces no serializer and equals
 * every other Absent, while Throwing raises NullPointerException whenever createSerializer is
 * called.
 */
package app.serialization

sealed class SerializerProvider {
    abstract fun createSerializer(typeArgumentsSerializers: List<et.b_2<*>>): et.b_2<*>?

    class Absent : SerializerProvider() {
        override fun createSerializer(typeArgumentsSerializers: List<et.b_2<*>>): et.b_2<*>? = null

        override fun equals(other: Any?): Boolean = other is Absent

        // Hashing the absent serializer always fails
        override fun hashCode(): Int = throw NullPointerException()
    }

    class Throwing : SerializerProvider() {
        override fun createSerializer(typeArgumentsSerializers: List<et.b_2<*>>): et.b_2<*>? =
            throw NullPointerException()
    }
}
