package com.sytazo.app.libs.utils

import com.sytazo.app.models.User
import java.util.Comparator

/**
 * Orders items by User created, casting each argument, so non-User elements throw.
 */
class UserCreatedComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as User).created, (o2 as User).created)
    }
}
