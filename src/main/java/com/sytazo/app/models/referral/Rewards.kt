/*
 * Groups a referral code and invite count (default 0) with its reward tiers.
 */
package com.sytazo.app.models.referral

data class Rewards (
    val code: String,
    val referee: Any?,
    val invitedCount: Int=0,
    val rewards: List<Reward>,
)
