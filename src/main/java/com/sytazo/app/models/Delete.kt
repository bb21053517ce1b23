package com.sytazo.app.models

import java.io.Serializable

/**
 * Object holding the e-mail and the optional reason of a delete request
 *
 */
class Delete(var email: String,
             var reason: String?) : Serializable
