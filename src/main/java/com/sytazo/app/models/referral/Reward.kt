/*
 * Holds one serializable referral reward tier and derives display and progress values from it. The
 * icon key is looked up to a drawable resource, with a default for anything unmatched, and invite
 * progress is measured against this tier's invitedCount threshold.
 */
package com.sytazo.app.models.referral

import com.sytazo.app.R

import java.io.Serializable

data class Reward(
    val id: String,
    val icon: String,
    val iconNumber: Int,
    val invitedCount: Int,
    val level: Int,
    var used: Boolean,
    var enabled: Boolean,
    val title: String,
    val description: String
):Serializable{
    /** The icon as the referral sheets read it (a property over getIconDrawable()). */
    @get:JvmName("iconDrawableRes")
    val iconDrawable: Int
        get() = getIconDrawable()

    /**
     * Builds the key map on every call; a key not in it gets ic_reward_default.
     */
    fun getIconDrawable():Int{
        val iconMap = hashMapOf(
            "individual_premium_sub" to R.drawable.ic_premium_small,
            "individual_premium_sub_2x" to R.drawable.ic_reward_premium_2,
            "individual_premium_sub_6x" to R.drawable.ic_reward_premium_6,
            "pro_sub" to R.drawable.ic_pro,
            "custom_icons" to R.drawable.ic_reward_default,
            "activities_w_friends" to R.drawable.ic_diversity,
            "pro_sub_x2" to R.drawable.ic_pro,
            "booster_1x" to R.drawable.ic_baseline_rocket_launch_24,
            "booster_2x" to R.drawable.ic_baseline_rocket_launch_24
        )

        var res = R.drawable.ic_reward_default
        if(iconMap[icon] != null){
            res = iconMap[icon]!!
        }
        return res
    }

    /**
     * Returns the invites still missing, floored at zero: with threshold 5, 3 invited gives 2 and
     * 7 invited gives 0.
     */
    fun getInviteNeeded(invitedCount:Int):Int{
        this.invitedCount.let {
            return  if(invitedCount>=it){
                0
            }else{
                it - invitedCount
            }
        }

    }

    /**
     * Returns progress capped at the threshold: with threshold 5, 3 invited gives 3 and 7 invited
     * gives 5.
     */
    fun getInviteNeededDiff(invitedCount: Int):Int{
        this.invitedCount.let {
            return if(invitedCount>=it) it else invitedCount
        }
    }
}
