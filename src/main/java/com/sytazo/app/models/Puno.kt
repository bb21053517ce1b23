/*
 * Three nullable strings; the no-argument constructor sets all three to empty.
 */
package com.sytazo.app.models

import java.io.Serializable

data class Puno(

    var type: String?,

    var id: String?,

    var customMessage: String?

) : Serializable {

    constructor() : this("", "", "")
}
