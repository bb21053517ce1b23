/*
 * Ignores the given type-argument serializers and returns the serializer field, which is null.
 */
package app.serialization

class EmptySerializerLookup : Function1<List<et.b_2<*>>, et.b_2<Any>?> {
    val serializer: et.b_2<Any>? = null

    override fun invoke(typeArgumentsSerializers: List<et.b_2<*>>): et.b_2<Any>? =
        serializer
}
