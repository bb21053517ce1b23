/*
 * Process-wide holder that builds one ExoPlayer from the app component's context on first request
 * and then returns that same instance.
 */
package app.player

import holder.ComponentHolder as ViewUtils
import app.di.AppComponent
import androidx.media3.exoplayer.ExoPlayer as VideoPlayer

object PlayerHolder {
    var playerInitialized = false
    var player: VideoPlayer? = null

    /**
     * JvmName avoids a clash with the JVM getter generated for player. Java callers see
     * providePlayer().
     */
    @JvmName("providePlayer")
    fun getPlayer() : VideoPlayer? {
        if (player == null) {
            val appComponent1 = ViewUtils.appComponent as AppComponent
            val context = appComponent1.context
            player = VideoPlayer.Builder(context).build()

            // Looping and muted
            player?.run {
                // 1 is REPEAT_MODE_ONE, which loops the current item, and volume 0 mutes playback.
                setRepeatMode(1)
                setVolume(0.0F)
            }
        }
        return player
    }

}
