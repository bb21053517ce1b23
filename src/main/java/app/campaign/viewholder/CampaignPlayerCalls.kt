package app.campaign.viewholder

import analytics.Analytics
import app.di.AppComponent
import app.di.AppComponentAccessors
import com.sytazo.app.models.campaign.Campaign

/*
 * The names the campaign cards call the app's component and analytics by; these are the same calls
 * by the app's own names.
 */

/** The component graph, where the cards find the analytics. */
fun AppComponent.analyticsComponent(): AppComponentAccessors = componentGraph()

/** A card seen for 3 seconds counts as a view of its campaign. */
fun Analytics.logCampaignImpression(campaign: Campaign, from: String, type: String?) =
    trackCampaignItemViewed(campaign, from, type)
