package com.sytazo.app.models

import moderation.ReportType
import java.io.Serializable

/**
 * The type argument is accepted but never stored, since the property below has no backing field.
 */
class Report (type: ReportType?, var reason: String?) : Serializable {

    /**
     * Always reads as null; neither the constructor argument nor assignments are kept.
     */
    var type: ReportType?
        get() = null
        set(value) {}

}
