package app.campaign.viewholder

import analytics.Analytics
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import app.di.AppComponent
import app.di.AppComponentAccessors
import com.sytazo.app.models.campaign.Campaign

/*
 * The campaign cards call the shared media3 player and the app's component by the short names of the
 * app's build; these are the same calls by media3's and the app's own names.
 */

/** Player.isPlaying: the card resumes a player that isn't playing and pauses one that is. */
fun Player.C(): Boolean = isPlaying

/** Player.play(). */
fun Player.f() = play()

/** Player.pause(). */
fun Player.b() = pause()

/** Player.prepare(): loads the item that the card has just set. */
fun Player.e() = prepare()

/** Player.getCurrentTimeline(): its window count is the number of items the player holds. */
fun Player.P(): Timeline = currentTimeline

/** Timeline.getWindowCount(). */
fun Timeline.p(): Int = windowCount

/** The component graph, where the cards find the analytics. */
fun AppComponent.analyticsComponent(): AppComponentAccessors = componentGraph()

/** A card seen for 3 seconds counts as a view of its campaign. */
fun Analytics.logCampaignImpression(campaign: Campaign, from: String, type: String?) =
    trackCampaignItemViewed(campaign, from, type)
