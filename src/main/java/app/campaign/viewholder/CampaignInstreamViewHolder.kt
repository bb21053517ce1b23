package app.campaign.viewholder

import android.net.Uri
import android.view.View
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import app.ui.base.ViewBindingModel
import app.ui.binding.PartnerVideoBinding
import com.bumptech.glide.Glide
// import com.google.common.collect.u_2 (ImmutableList, in the left-out playlist code below)
import com.sytazo.app.R
import com.sytazo.app.models.campaign.Campaign
import app.di.AppComponent
import app.gradient.setHapticDebouncedClick
// import j4.a1_2 (ExoPlayer internals, in the left-out playlist code below)
// import j4.e0_2 (ExoPlayer internals, in the left-out playlist code below)
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import holder.ComponentHolder as AppLocator
import logging.Logger
import app.player.PlayerHolder
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.CopyOnWriteArrayList

data class CampaignInstreamViewHolder(
    val campaign: Campaign,
    val from: String = "map_bottom_sheet",
    val delegate: InstreamAddListener
) : ViewBindingModel<PartnerVideoBinding>(R.layout.viewholder_campaign_instream) {

    private var collectJob: Job? = null

    /**
     * State 0 is treated as visible and 1 as invisible; any other state is ignored.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        when (visibilityState) {
            // visible
            0 -> {
                // Marks the shared player as in use before resuming it, and clears the mark again
                // on state 1.
                PlayerHolder.playerInitialized = true
                val player = PlayerHolder.player
                if (player != null && !player.isPlaying) {
                    player.play()
                }
                // The impression is logged only if the card stays visible for 3 seconds; state 1
                // cancels the job before that.
                collectJob = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                    .launch {
                        delay(3000)
                        (AppLocator.component as AppComponent)
                            .analyticsComponent()
                            .analytics()
                            .logCampaignImpression(campaign, from, "instream")
                    }
            }
            // invisible
            1 -> {
                val player = PlayerHolder.player
                // Pauses only when the shared player is playing, mirroring the resume check
                // above.
                if (player != null && player.isPlaying) {
                    player.pause()
                }
                PlayerHolder.playerInitialized = false
                // Cancelling a finished job has no effect, so an impression already logged is
                // kept.
                collectJob?.cancel()
            }
        }
    }

    /**
     * A recycled view stops the shared player but leaves collectJob and playerInitialized as they
     * are.
     */
    override fun onViewRecycled(view: View) {
        val player = PlayerHolder.player
        if (player != null && player.isPlaying) {
            player.pause()
        }
    }

    override fun bind(viewBinding: PartnerVideoBinding) {
        viewBinding as PartnerVideoBinding

        val headline = campaign.headline
        viewBinding.textViewTitle.text = headline

        val cta = campaign.ctaText
        // Null and empty CTA text both fall back to the default string.
        val defaultCta = cta.isNullOrEmpty()

        val context = viewBinding.root.context
        val title = if (defaultCta) {
            context.getString(R.string.referral_reward_info)
        } else {
            campaign.ctaText
        }

        viewBinding.buttonInfo.text = title

        val imageView = viewBinding.imageViewBanner
        Glide.with(imageView)
            .load(campaign.pictureUrls.first())
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)

        val videoUrl = campaign.videoUrl
        // Without a video URL the player's playlist is left untouched and only the listener and
        // view hookup below run.
        if (!videoUrl.isNullOrEmpty()) {
            val player = PlayerHolder.getPlayer()
            // Rebuilds the playlist unless the player already holds exactly this campaign's video as
            // its one item, which is then reused across binds.
            if (player?.currentTimeline?.windowCount != 1 ||
                player?.currentMediaItem?.localConfiguration?.uri?.toString() != videoUrl
            ) {
                val manager: DefaultDrmSessionManager? = null
                // A missing player logs "null" as the count.
                val mediaItemCount = PlayerHolder.getPlayer()?.currentTimeline?.windowCount.toString()
                Logger.log("media item count = $mediaItemCount")
                val mediaItem = MediaItem.Builder().apply {
                    setUri(Uri.parse(videoUrl))
                    setMimeType("application/mp4")
                }.build()

                /* Left out: R8 inlined media3's own code here (the media source and DRM setup of
                   DefaultMediaSourceFactory, whose result is not kept, and ExoPlayer.setMediaItems), by its
                   build's obfuscated names, which the media3 library doesn't have; setMediaItem below does the same.
                // media source setup for the item; its result is not kept
                val appContext = (AppLocator.component as AppComponent).context()
                HashMap<Any, Any>()
                appContext.applicationContext
                a5.j_2()
                val lock = Any()
                // The !! throws if the media item was built without local configuration; the URI
                // set above supplies it.
                mediaItem.d!!
                mediaItem.d!!
                val drmConfiguration = mediaItem.d!!.q
                // DRM handling is only entered when a DRM configuration exists and the platform
                // level is at least 18.
                if (drmConfiguration != null && f4.z_2.a_5 >= 18) {
                    synchronized(lock) {
                        (if (!f4.z_2.a(drmConfiguration, null)) {
                            androidx.media3.exoplayer.drm.a_2.b(drmConfiguration)
                        } else {
                            manager
                        })!!
                    }
                }
                ArrayList<Any>(1)
                HashSet<Any>(1)
                CopyOnWriteArrayList<Any>()
                androidx.media3.exoplayer.drm.b_2.a_2()

                // replace the player's playlist with this single item
                val currentPlayer = PlayerHolder.getPlayer()
                // With no shared player the rebuild is skipped, and the prepare call below is a
                // no-op too.
                if (currentPlayer != null) {
                    val items = u_2.x(mediaItem)
                    val exoPlayer = currentPlayer as j4.b0_2
                    exoPlayer.A0()
                    val mediaSources = ArrayList<Any?>()
                    for (i in 0 until items.t) {
                        val item = items[i] as k_2
                        mediaSources.add(exoPlayer.q.a(item))
                    }
                    exoPlayer.A0()
                    exoPlayer.m0(exoPlayer.f0)
                    exoPlayer.Z()
                    exoPlayer.F++
                    val holders = exoPlayer.o
                    if (!holders.isEmpty()) {
                        val size = holders.size
                        // Holders are removed from the end so earlier indices stay valid while
                        // shrinking the list.
                        for (i in size - 1 downTo 0) {
                            holders.removeAt(i)
                        }
                        // The shuffle order is shrunk by the same count so it matches the emptied
                        // holder list.
                        exoPlayer.K = exoPlayer.K.c(size)
                    }
                    val sourceHolders = ArrayList<j4.w0_2.c_2>()
                    for (i in 0 until mediaSources.size) {
                        val holder = j4.w0_2.c_2(
                            mediaSources[i] as androidx.media3.exoplayer.source.i_2,
                            exoPlayer.p
                        )
                        sourceHolders.add(holder)
                        holders.add(i, j4.b0_2.d_2(holder.b, holder.a))
                    }
                    // The shuffle order grows by exactly the number of new sources, here 1.
                    exoPlayer.K = exoPlayer.K.f(sourceHolders.size)
                    val timeline = a1_2(holders, exoPlayer.K)
                    val timelineEmpty = timeline.q()
                    val windowCount = timeline.Z
                    // The timeline check compares against -1, so a non-empty timeline never throws
                    // for a valid window count.
                    if (!timelineEmpty && -1 >= windowCount) {
                        throw IllegalSeekPositionException()
                    }
                    val startIndex = timeline.a(exoPlayer.E)
                    val playbackInfo = exoPlayer.o0(
                        exoPlayer.f0,
                        timeline,
                        exoPlayer.p0(timeline, startIndex, -9223372036854775807L)
                    )
                    var playbackState = playbackInfo.e
                    // The state is only rewritten when a start index exists and the current state
                    // is not 1.
                    if (startIndex != -1 && playbackState != 1) {
                        playbackState = if (!timeline.q() && startIndex < windowCount) 2 else 4
                    }
                    val newPlaybackInfo = playbackInfo.f(playbackState)
                    val startPositionUs = f4.z_2.J(-9223372036854775807L)
                    val shuffleOrder = exoPlayer.K
                    val internalPlayer = exoPlayer.k!!
                    val message = e0_2.a_2(sourceHolders, shuffleOrder, startIndex, startPositionUs)
                    (internalPlayer.Y as f4.u_2).a(17, message).a()
                    exoPlayer.x0(
                        newPlaybackInfo,
                        0,
                        1,
                        exoPlayer.f0.b.a != newPlaybackInfo.b.a && !exoPlayer.f0.a.q(),
                        4,
                        exoPlayer.l0(newPlaybackInfo),
                        -1,
                        false
                    )
                }
                */
                // The same as the code above by media3's public API: the player's playlist becomes this one item.
                PlayerHolder.getPlayer()?.setMediaItem(mediaItem)
                // Prepares the player after the playlist swap so the new item starts loading.
                PlayerHolder.getPlayer()?.prepare()
            }
        }

        // Each bind replaces the previously added BannerVisibilityListener, so the shared player
        // holds one listener for the card it is attached to.
        val player = PlayerHolder.getPlayer()
        if (player != null) {
            bannerListener?.let { player.removeListener(it) }
            val playerListener = BannerVisibilityListener(viewBinding)
            bannerListener = playerListener
            player.addListener(playerListener)
        }

        // All instream cards share one player instance, so binding attaches it to this card's
        // view.
        viewBinding.playerView.player = PlayerHolder.getPlayer()

        // Tapping the card or the button both report the same campaign to the delegate.
        viewBinding.root.setHapticDebouncedClick {
            delegate.onAddClicked(campaign)
        }

        viewBinding.buttonInfo.setHapticDebouncedClick {
            delegate.onAddClicked(campaign)
        }

    }

    private companion object {
        var bannerListener: BannerVisibilityListener? = null
    }

    interface InstreamAddListener {
        fun onAddClicked(instream: Campaign)
    }

}
