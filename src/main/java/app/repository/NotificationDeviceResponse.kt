package app.repository

import java.io.Serializable

/**
 * Server answer to registering the FCM token of this device; a code of 0 means it was accepted
 */
class NotificationDeviceResponse(var code: Int? = null,
                                 var message: String? = null) : Serializable
