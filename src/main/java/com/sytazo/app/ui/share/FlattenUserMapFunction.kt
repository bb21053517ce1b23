package com.sytazo.app.ui.share

import app.share.FollowRequestComparator
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Function
import java.util.HashMap
import xr.g0_2
import xr.h0_2
import xr.v_2

/**
 * Turns the merged user map into a fresh map ordered by FollowRequestComparator.
 */
internal class FlattenUserMapFunction : Function<HashMap<String, User>, Map<String, User>> {
    override fun apply(t: HashMap<String, User>): Map<String, User> {
        val map: HashMap<String, User> = t

        // Rebuilds the map from its entries using FollowRequestComparator
        return h0_2.r1(v_2.Z1(v_2.b2(FollowRequestComparator(), g0_2.v1(map))))
    }

    companion object {
        val Instance = FlattenUserMapFunction()
    }
}
