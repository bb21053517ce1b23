package rxaction

import com.sytazo.app.models.User

/** The flags of a user that may not be loaded yet: none while it is null. */
val User?.flags: HashMap<String, Any> get() = this?.getFlags() ?: HashMap()
