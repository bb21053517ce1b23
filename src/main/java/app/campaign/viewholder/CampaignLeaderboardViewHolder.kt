/*
 * Shows one campaign card with its headline, call-to-action text and circle-cropped first picture,
 * and sends taps on the card or its button to the delegate. It logs a leaderboard impression only
 * if the card stays visible for 3 seconds. onVisibilityStateChanged starts that delayed job on
 * state 0 and cancels it on state 1, so a card scrolled away before the delay ends logs nothing.
 */
package app.campaign.viewholder

import android.view.View
import app.ui.base.ViewBindingModel
import app.ui.binding.PartnerCardBinding
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.models.campaign.Campaign
import app.di.AppComponent
import app.gradient.setHapticDebouncedClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import holder.ComponentHolder as AppLocator
import com.bumptech.glide.request.RequestOptions

class CampaignLeaderboardViewHolder(
    val campaign: Campaign,
    val from: String = "main_search",
    val delegate: LeaderboardAddListener
) : ViewBindingModel<PartnerCardBinding>(R.layout.viewholder_campaign_leaderboard) {

    /** The search list's card: reported from main_search. */
    constructor(campaign: Campaign, delegate: LeaderboardAddListener) : this(campaign, "main_search", delegate)

    /**
     * Keeps only the latest impression job, which is the one visibility state 1 cancels.
     */
    private var collectJob: Job? = null

    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        when (visibilityState) {
            // visible
            0 -> {
                // Each visible event starts its own scope on the IO dispatcher; the analytics call
                // runs only if the 3000 ms delay finishes without being cancelled.
                collectJob = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                    .launch {
                        delay(3000)
                        (AppLocator.component as AppComponent)
                            .analyticsComponent()
                            .analytics()
                            .logCampaignImpression(campaign, from, "leaderboard")
                    }
            }
            // invisible
            1 -> {
                collectJob?.cancel()
            }
        }
    }

    /**
     * Recycling does nothing here; only visibility state 1 cancels a pending impression.
     */
    override fun onViewRecycled(view: View) = Unit

    override fun bind(viewBinding: PartnerCardBinding) {
        viewBinding as PartnerCardBinding

        val headline = campaign.headline
        viewBinding.textViewTitle.text = headline

        val cta = campaign.ctaText
        // A null or empty CTA falls back to the referral_reward_info string resource.
        val defaultCta = cta.isNullOrEmpty()

        val context = viewBinding.root.context
        val title = if (defaultCta) {
            context.getString(R.string.referral_reward_info)
        } else {
            campaign.ctaText
        }

        viewBinding.buttonInfo.text = title

        val imageView = viewBinding.imageViewBanner
        // Throws NoSuchElementException when pictureUrls is empty, because first() needs at least
        // one element.
        Glide.with(imageView)
            .load(campaign.pictureUrls.first())
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)

        viewBinding.root.setHapticDebouncedClick {
            delegate.onAddClicked(campaign)
        }

        viewBinding.buttonInfo.setHapticDebouncedClick {
            delegate.onAddClicked(campaign)
        }

    }

    interface LeaderboardAddListener {
        fun onAddClicked(campaign: Campaign)
    }

}
