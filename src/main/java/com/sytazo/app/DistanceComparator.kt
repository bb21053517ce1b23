/*
 * Orders events by ascending calculatedDistance through compareValues, so nearer events sort
 * first.
 */
package com.sytazo.app

import com.sytazo.app.models.Event

class DistanceComparator : Comparator<Event> {

    override fun compare(p0: Event, p1: Event): Int {
        val dis1 = p0.calculatedDistance
        val dis2 = p1.calculatedDistance
        return compareValues(dis1, dis2)
    }
}
