/*
 * Reads each app setting from a Firebase Remote Config instance, mostly falling back to a built-in
 * value when a read or conversion fails. Numeric settings are stored as text and converted with
 * toInt. The payment check and the rating criteria also reach the shared component graph through
 * ComponentHolder, for the current user and a JSON parser.
 */
package config

import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.rating.RemoteCriterias
import holder.ComponentHolder
import app.di.AppComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date

class RemoteAppConfig(val settings: FirebaseRemoteConfig) : AppConfig {

    override fun isBoosterEnabled(): Boolean =
        try {
            settings.getBoolean("booster_enable")
        } catch (exception: Exception) {
            false
        }

    /**
     * Only NumberFormatException is caught: text such as "abc" or "12.5" yields 10, while other
     * failures propagate.
     */
    override fun getDefaultParticipants(): Int =
        try {
            settings.getString("default_participants").toInt()
        } catch (exception: NumberFormatException) {
            10
        }

    override fun getMinSearchRadius(): Int =
        try {
            settings.getString("min_search_radius").toInt()
        } catch (exception: NumberFormatException) {
            5
        }

    override fun getMaxSearchRadius(): Int =
        try {
            settings.getString("max_search_radius").toInt()
        } catch (exception: NumberFormatException) {
            40
        }

    override fun getMinParticipationFee(): Int =
        try {
            settings.getString("min_participation_fee_allowed").toInt()
        } catch (exception: NumberFormatException) {
            100
        }

    override fun getMaxParticipationFee(): Int =
        try {
            settings.getString("max_participation_fee_allowed").toInt()
        } catch (exception: NumberFormatException) {
            1500
        }

    /**
     * No fallback wraps this read, so any exception reaches the caller.
     */
    override fun isShowCommunity(): Boolean =
        settings.getBoolean("show_community")

    /**
     * Defaults to restricted (true) when the read fails.
     */
    override fun isDmRestrictedToAmbassador(): Boolean =
        try {
            settings.getBoolean("dm_restricted_to_ambassador")
        } catch (exception: Exception) {
            true
        }

    override fun isActivityPaymentAllowed(): Boolean {
        var activityPaymentAllowed = false
        try {
            activityPaymentAllowed = settings.getBoolean("activity_payment_allowed")
        } catch (exception: Exception) {
        }

        // A false global flag still admits whitelisted users: with "u1,u2" and current user id
        // "u2" the result is true. Entries are not trimmed, so they must match the id exactly.
        if (!activityPaymentAllowed) {
            try {
                val whiteList = settings.getString("activity_payment_whitelist").split(",", ignoreCase = true)
                // A null current user makes the !! throw; the catch then falls through to the
                // global flag, false.
                val user = (ComponentHolder.component as AppComponent).getComponentGraph().userStore().currentUser!!

                return whiteList.contains(user.id)
            } catch (exception: Exception) {
            }
        }

        return activityPaymentAllowed
    }

    /**
     * True once the configured slash-formatted date has passed, so a future date gives false;
     * unparseable text gives true.
     */
    override fun isHostValidationEnabled(): Boolean {
        val hostValidationEnabledDateStr = settings.getString("host_validation_enabled")
        return try {
            val hostValidationEnabledDate = DateUtils2.slashDateFormat.parse(hostValidationEnabledDateStr)
            val currentDate = Date()

            hostValidationEnabledDate.before(currentDate)
        } catch (exception: Exception) {
            true
        }
    }

    /**
     * Any failure, not only a bad number, yields 0.
     */
    override fun getAppUpdateVersionCode(): Int =
        try {
            settings.getString("app_update_version_code").toInt()
        } catch (exception: Exception) {
            0
        }

    /**
     * Keeps only criteria whose id is in the comma-separated selection, in JSON order: ids "a,c"
     * over a, b, c leave a and c. The decoded object is changed in place; parse failures
     * propagate.
     */
    override fun getRatingCriterias(): RemoteCriterias {
        val allCriteriasStr = settings.getString("rating_criterias")
        val allCriteriasRemote = (ComponentHolder.component as AppComponent).getComponentGraph().jsonParser()
            .fromJson<RemoteCriterias>(RemoteCriterias::class.java, allCriteriasStr)
        val allCriteriaIdsRemote = settings.getString("rating_criteria_selected_ids").split(",", ignoreCase = true)

        val selectedCriteriaRemotes = allCriteriasRemote.criterias.filter {
            allCriteriaIdsRemote.contains(it.id)
        }
        allCriteriasRemote.criterias = selectedCriteriaRemotes

        return allCriteriasRemote
    }

    override fun isShowRatingPush(): Boolean {
        return settings.getBoolean("show_rating_push")
    }

    override fun isBlockMessageByDistance(): Boolean {
        return try {
            settings.getBoolean("block_message_by_distance")
        } catch (exception: Exception) {
            true
        }
    }

    override fun isShowDeleteAccount(): Boolean {
        return try {
            settings.getBoolean("show_delete_account")
        } catch (exception: Exception) {
            false
        }
    }


    /**
     * Replaces the interface default with the remote flag, still false on failure.
     */
    override fun isInstantPayoutEnabled(): Boolean {
        return try {
            settings.getBoolean("instant_payout_enabled")
        } catch (exception: Exception) {
            false
        }
    }
}
