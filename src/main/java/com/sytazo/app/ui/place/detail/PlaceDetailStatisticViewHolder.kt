/*
 * Epoxy model that fills the place statistics layout with three counts taken from the place. As a
 * data class, its equality covers the delegate and the place, which Epoxy compares when deciding
 * whether to rebind.
 */
package com.sytazo.app.ui.place.detail

import androidx.viewbinding.ViewBinding
import com.sytazo.app.R
import com.sytazo.app.models.place.Place
import app.ui.base.ViewBindingModel
import app.ui.binding.ActivityCountsBinding
import kotlin.jvm.internal.i_2

/**
 * Epoxy model showing the statistics of a place.
 */
data class PlaceDetailStatisticViewHolder(val delegate: StatisticsListener, val place: Place) :
    ViewBindingModel<ActivityCountsBinding>(R.layout.viewholder_place_statistics) {

    // statistics delegate
    interface StatisticsListener {
    }

    /**
     * Binds the place statistics using view binding
     */
    override fun bindBinding(binding: ActivityCountsBinding) {
        val holder = binding as ActivityCountsBinding

        // With no statistics nothing is written, so the three texts keep whatever content they
        // already show.
        this.place.statistics?.let { statistics ->

            holder.activityCountText.text = i_2.T(statistics.activityCountWithParticipants)
            holder.interestedCountText.text = i_2.T(statistics.interestedCount)
            holder.participantCountText.text = i_2.T(statistics.participantCount)

        }

    }
}
