package app.inject

import javax.inject.Provider

/** A provider whose value type the caller knows: GsonProvider gives the Gson, DefaultProvider the clock. */
interface ValueProvider : Provider<Any>
