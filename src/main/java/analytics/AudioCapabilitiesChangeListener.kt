/*
 * Receives new AudioCapabilities for a DefaultAudioSink. When they differ from sink.D(), it stores
 * them in sink.x and tells the PlayerImpl behind the sink listener's renderer that capabilities
 * changed.
 */
package analytics

import android.os.Looper
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import player.PlayerImpl
import renderer.CapabilitiesNotifier
import renderer.RendererBase

internal class AudioCapabilitiesChangeListener(val sink: DefaultAudioSink) : androidx.media3.exoplayer.audio.a_2.e_2 {
    override fun a(audioCapabilities: AudioCapabilities) {
        kotlin.jvm.internal.i_2.D(sink.g0 === Looper.myLooper())
        // This comparison uses equals, so a repeated report of equal capabilities stores nothing
        // and notifies no one.
        if (audioCapabilities != sink.D()) {
            sink.x = audioCapabilities
            val listener: AudioSink.b_2? = sink.s
            if (listener != null) {
                // The sink listener's enclosing renderer forwards the change to its capabilities listener
                val renderer: RendererBase = (listener as androidx.media3.exoplayer.audio.g_2.b_2).`this$0`
                // The listener is read under the renderer's lock, but onCapabilitiesChanged is
                // called after the lock is released.
                val capabilitiesListener: CapabilitiesNotifier.Listener? = synchronized(renderer.lock) {
                    renderer.capabilitiesListener
                }
                if (capabilitiesListener != null) {
                    (capabilitiesListener as PlayerImpl).onCapabilitiesChanged()
                }
            }
        }
    }
}
