package config

import com.sytazo.app.models.rating.RemoteCriterias

/**
 * Feature flags and numeric limits for the app. Each value comes from an implementation, which may
 * supply fallbacks when a setting is absent or malformed.
 */
interface AppConfig {
    fun isBoosterEnabled(): Boolean
    fun getDefaultParticipants(): Int
    fun getMinSearchRadius(): Int
    fun getMaxSearchRadius(): Int
    fun getMinParticipationFee(): Int
    fun getMaxParticipationFee(): Int
    fun isShowCommunity(): Boolean
    fun isDmRestrictedToAmbassador(): Boolean
    fun isActivityPaymentAllowed(): Boolean
    fun isHostValidationEnabled(): Boolean
    fun getAppUpdateVersionCode(): Int
    fun getRatingCriterias(): RemoteCriterias
    fun isShowRatingPush(): Boolean
    fun isBlockMessageByDistance(): Boolean
    fun isShowDeleteAccount(): Boolean

    /** Whether the wallet offers instant payouts (its pending and balance rows); off unless the settings say so. */
    fun isInstantPayoutEnabled(): Boolean = false
}
