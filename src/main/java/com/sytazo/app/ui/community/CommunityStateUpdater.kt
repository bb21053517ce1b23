/*
 * Copies the eligibility, premium status and today's usage count into the community state each
 * time a user is emitted. showCommunity is true only for a non-premium, eligible user. For a
 * non-premium user, the used count is changed only when the stored date is today. For a premium
 * user, the card layout is hidden on the main thread.
 */
package com.sytazo.app.ui.community

import androidx.lifecycle.MutableLiveData

import com.sytazo.app.models.User

import community.CommunityState

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunityStateUpdater(
    private val impl: CommunityImpl,
    private val user: User
) : (MutableLiveData<CommunityState>) -> Unit {
    override fun invoke(data: MutableLiveData<CommunityState>) {
        data.value?.isEligible = impl.isEligible
        data.value?.isNotPremium = !user.isPremium()
        data.value?.showCommunity = !user.isPremium() && impl.isEligible

        if (!user.isPremium()) {
            val usage = impl.parseCommunityUsage(user)

            if (usage != null && usage.first.toLocalDate() == LocalDate.now()) {
                data.value?.usedCount = usage.second
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch { LayoutRefreshCoroutine(impl).run() }
        }
    }
}
