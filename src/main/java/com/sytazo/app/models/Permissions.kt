/*
 * Serializable set of feature flags and participant limits. participants adds the extra allowance
 * to the base maximum. Equality and hashing compare every flag and limit but skip id, so two
 * objects with different ids but the same settings are equal and hash alike. Three flags are
 * nullable, and null counts as a distinct value in both comparisons.
 */
package com.sytazo.app.models

import java.io.Serializable

/**
 * With the defaults, friend is false, every option is off and the base maximum is 10 participants.
 */
class Permissions(
    var id: String = "id",

    var friend: Boolean = false,
    var extraActivityParticipants: Int = 0,
    var maxActivityParticipants: Int = 10,
    var hasActivityPaidOption: Boolean = false,
    var hasActivityAccessOptions: Boolean = false,
    var hasAppIconAccess: Boolean = false,
    var hasActivitiesSponsoredFilter: Boolean = false,
    var hasActivityParityOption: Boolean = false,
    var hasProfileSocialLinksOption: Boolean = false,
    var hasProfileSocialLinksWebOption: Boolean = false,
    var hasMessengerReadAccess: Boolean = false,
    var hasNewcomerOnlyOption: Boolean? = false,
    var hasTeleportAccess: Boolean? = false,
    var hasActivityParticipantApprovalOption: Boolean? = false,

    ) : Serializable {

    /**
     * Total allowed participants: with defaults 0 plus 10 gives 10, and an extra 5 on a maximum of
     * 10 gives 15.
     */
    val participants: Int
        get() = extraActivityParticipants + maxActivityParticipants

    // The id is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        // Returns early for the same reference, and rejects other types, including subclasses,
        // through the javaClass check.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Permissions

        if (friend != other.friend) return false
        if (extraActivityParticipants != other.extraActivityParticipants) return false
        if (maxActivityParticipants != other.maxActivityParticipants) return false
        if (hasActivityPaidOption != other.hasActivityPaidOption) return false
        if (hasActivityAccessOptions != other.hasActivityAccessOptions) return false
        if (hasAppIconAccess != other.hasAppIconAccess) return false
        if (hasActivitiesSponsoredFilter != other.hasActivitiesSponsoredFilter) return false
        if (hasActivityParityOption != other.hasActivityParityOption) return false
        if (hasProfileSocialLinksOption != other.hasProfileSocialLinksOption) return false
        if (hasProfileSocialLinksWebOption != other.hasProfileSocialLinksWebOption) return false
        if (hasMessengerReadAccess != other.hasMessengerReadAccess) return false
        // The nullable flags compare with ==, so null equals null but not false.
        if (hasNewcomerOnlyOption != other.hasNewcomerOnlyOption) return false
        if (hasTeleportAccess != other.hasTeleportAccess) return false
        if (hasActivityParticipantApprovalOption != other.hasActivityParticipantApprovalOption) return false

        return true
    }

    /**
     * Starts from friend and folds each field in with multiplier 31; the two Int limits are added
     * directly because an Int's hash is its value.
     */
    override fun hashCode(): Int {
        var result = friend.hashCode()
        result = 31 * result + extraActivityParticipants
        result = 31 * result + maxActivityParticipants
        result = 31 * result + hasActivityPaidOption.hashCode()
        result = 31 * result + hasActivityAccessOptions.hashCode()
        result = 31 * result + hasAppIconAccess.hashCode()
        result = 31 * result + hasActivitiesSponsoredFilter.hashCode()
        result = 31 * result + hasActivityParityOption.hashCode()
        result = 31 * result + hasProfileSocialLinksOption.hashCode()
        result = 31 * result + hasProfileSocialLinksWebOption.hashCode()
        result = 31 * result + hasMessengerReadAccess.hashCode()
        // A null flag contributes 0. Teleport is folded in before newcomer, which differs from the
        // equals order; this changes only the resulting number, not agreement with equals.
        result = 31 * result + (hasTeleportAccess?.hashCode() ?: 0)
        result = 31 * result + (hasNewcomerOnlyOption?.hashCode() ?: 0)
        result = 31 * result + (hasActivityParticipantApprovalOption?.hashCode() ?: 0)
        return result
    }

}
