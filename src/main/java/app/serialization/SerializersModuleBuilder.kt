/*
 * Answers serializer lookups from five read-only maps keyed by class. B1 asks a per-class
 * provider, and K1 finds a polymorphic deserializer by class name, falling back to a
 * per-base-class function. c1 replays the entries into a collector. No code here changes the maps.
 */
package app.serialization

class SerializersModuleBuilder : android.support.v4.media.a_2() {

    // Every table starts out as the same shared map instance
    @Suppress("UNCHECKED_CAST")
    val classSerializers: Map<qs.c_2<*>, SerializerProvider> =
        xr.y_2.c as Map<qs.c_2<*>, SerializerProvider>

    @Suppress("UNCHECKED_CAST")
    val polymorphicSerializers: Map<qs.c_2<*>, Map<qs.c_2<*>, et.b_2<*>>> =
        xr.y_2.c as Map<qs.c_2<*>, Map<qs.c_2<*>, et.b_2<*>>>

    @Suppress("UNCHECKED_CAST")
    val polymorphicDefaults: Map<qs.c_2<*>, Function1<*, Any>> =
        xr.y_2.c as Map<qs.c_2<*>, Function1<*, Any>>

    @Suppress("UNCHECKED_CAST")
    val polymorphicDeserializers: Map<qs.c_2<*>, Map<String, et.b_2<*>>> =
        xr.y_2.c as Map<qs.c_2<*>, Map<String, et.b_2<*>>>

    @Suppress("UNCHECKED_CAST")
    val polymorphicDefaultDeserializers: Map<qs.c_2<*>, Function1<String, et.a_2<*>>> =
        xr.y_2.c as Map<qs.c_2<*>, Function1<String, et.a_2<*>>>

    /**
     * Returns null when no provider is registered or the provider yields null, as Absent does; a
     * Throwing provider makes this call throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> B1(kClass: qs.c_2<T>, typeArgumentsSerializers: List<et.b_2<*>>): et.b_2<T>? =
        classSerializers[kClass]?.createSerializer(typeArgumentsSerializers) as? et.b_2<T>

    /**
     * A name registered under baseClass wins; otherwise the base class's default deserializer
     * function, if any, is called with className, which may be null.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun K1(
        className: String?,
        baseClass: qs.c_2<*>,
    ): et.a_2<*>? =
        polymorphicDeserializers[baseClass]?.get(className) as? et.b_2<*> ?:
        (polymorphicDefaultDeserializers[baseClass] as? Function1<String?, et.a_2<*>?>)?.invoke(className)

    /**
     * Entries are passed on in map order, class providers first; polymorphicDeserializers is never
     * handed to the collector.
     */
    override fun c1(collector: kt.m_2) {
        classSerializers.forEach { (kClass, provider) ->
            when (provider) {
                is SerializerProvider.Throwing -> collector.b(kClass, null)
                is SerializerProvider.Absent -> collector.a(kClass)
            }
        }
        polymorphicSerializers.forEach { (baseClass, v) ->
            v.forEach { (actualClass, actualSerializer) ->
                collector.c(baseClass, actualClass, actualSerializer)
            }
        }
        polymorphicDefaults.forEach { (baseClass, defaultSerializerProvider) ->
            collector.e(baseClass, defaultSerializerProvider)
        }
        polymorphicDefaultDeserializers.forEach { (baseClass, defaultDeserializerProvider) ->
            collector.d(baseClass, defaultDeserializerProvider)
        }
    }
}
