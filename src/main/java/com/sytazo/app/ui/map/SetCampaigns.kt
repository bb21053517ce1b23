/*
 * Replaces the campaigns in the current map state in place; if the LiveData holds no value,
 * nothing is written.
 */
package com.sytazo.app.ui.map

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.campaign.Campaign
import com.sytazo.app.ui.map.MapViewModel.ViewMapState

internal class SetCampaigns(private val campaigns: List<Campaign>) :
    (MutableLiveData<ViewMapState>) -> Unit {
    override fun invoke(data: MutableLiveData<ViewMapState>) {
        data.value?.campaigns = campaigns
    }
}
