/*
 * Holds a single log tag built by LogTags.tagWithPrefix from a fixed name.
 */
package app.tracking

import logging.LogTags

object ConstraintTrackingTags {
    @JvmField
    val TAG: String = LogTags.tagWithPrefix("ConstraintTrkngWrkr")
}
