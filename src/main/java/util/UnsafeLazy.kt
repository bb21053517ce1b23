package util

/** A lazy value for objects used from one thread only (the main thread): no synchronisation. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
