package app.repository

import java.io.Serializable

/**
 * Server answer to registering the Android id of this device; a code of 0 means it was accepted
 */
class DeviceRegister(var code: Int? = null,
                     var message: String? = null) : Serializable
