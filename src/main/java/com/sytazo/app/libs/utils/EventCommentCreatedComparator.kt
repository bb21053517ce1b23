/*
 * Orders items by EventComment created; any other element type throws ClassCastException while
 * sorting.
 */
package com.sytazo.app.libs.utils

import com.sytazo.app.models.EventComment
import java.util.Comparator

class EventCommentCreatedComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as EventComment).created, (o2 as EventComment).created)
    }
}
