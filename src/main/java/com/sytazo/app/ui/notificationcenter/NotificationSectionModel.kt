/*
 * A list header model that binds a section title into the booster card binding. Each SectionType
 * carries its title's string resource.
 */
package com.sytazo.app.ui.notificationcenter

import android.view.View
import app.ui.base.ViewBindingModel
import app.ui.binding.BoosterCardBinding
import com.sytazo.app.R

/**
 * Header of one group of notification settings: events, profile and social, news.
 */
data class NotificationSectionModel(
    val section: SectionType
) : ViewBindingModel<BoosterCardBinding>(R.layout.viewholder_common_header_text) {

    /**
     * Each constant's titleRes is the string shown for its section.
     */
    enum class SectionType(val titleRes: Int) {
        SECTION_ACTIVITY(R.string.nc_setting_section_activity),
        SECTION_PROFILE(R.string.nc_setting_section_profile),
        SECTION_NEW(R.string.nc_setting_section_new),
    }

    /**
     * Binding sets only the title and hides the see-all button.
     */
    override fun bindBinding(binding: BoosterCardBinding) {
        binding.headerText.setText(section.titleRes)
        // A header only: the layout's see-all button has nothing to open here.
        binding.seeAllButton.visibility = View.GONE
    }
}
