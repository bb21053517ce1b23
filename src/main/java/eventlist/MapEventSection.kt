/*
 * Re-exposes two SectionHeaderModel.SectionType values under MapEventSection.ListType as static
 * fields for Java callers.
 */
package eventlist

import app.feed.models.SectionHeaderModel

/**
 * The sections of the map's event list whose "see all" opens a list screen.
 */
object MapEventSection {
    /**
     * The fields are read once, when ListType is initialised.
     */
    object ListType {
        /** friends' events */
        @JvmField
        val FRIEND = SectionHeaderModel.SectionType.FRIEND

        /** the pros' (promoted) events */
        @JvmField
        val PROMOTED = SectionHeaderModel.SectionType.PROMOTED
    }
}
