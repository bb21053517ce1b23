/*
 * Renders timed metadata: each render call reads samples through BaseRenderer.readSource and
 * decodes them with the decoder made in onStreamChanged. It flattens wrapped entries and holds at
 * most one Metadata in pendingMetadata until playback reaches its time. Delivery goes to
 * output.onMetadata directly, or through a message to outputHandler when a looper was given, so
 * that it runs on that looper's thread. onStreamChanged must run before render, because render
 * needs decoder and toRendererTime needs streamOffsetUs set, and onReset clears both again.
 */
package app.metadata

import capabilities.StringBuilderUtils
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.media3.common.Metadata
import platform.AudioUtils
import decoding.InputBuffer
import decoding.MetadataDecoder
import playback.BaseRenderer
import playback.ExoPlayerImpl
import kotlin.jvm.internal.Assertions
import java.util.ArrayList

class MetadataRenderer(
    val output: ExoPlayerImpl.MetadataOutput,
    looper: Looper?,
) : BaseRenderer(5), Handler.Callback {

    val decoderFactory = MetadataDecoderFactory
    val outputHandler: Handler? =
        if (looper == null) null else Handler(looper, this)
    val inputBuffer = InputBuffer()
    var decoder: MetadataDecoder? = null
    var inputStreamEnded = false
    var outputStreamEnded = false
    var subsampleOffsetUs: Long = 0
    var pendingMetadata: Metadata? = null
    /**
     * Starts at the unset value that toRendererTime rejects and onReset restores.
     */
    var streamOffsetUs: Long = -9223372036854775807L


    /**
     * Appends to decodedEntries, in order, each entry the factory can't decode. Each decodable
     * entry is replaced by the entries decoded from its wrapped bytes, recursing so that nested
     * wrapping is flattened. A wrapped entry that decodes to null adds nothing. The method reuses
     * inputBuffer and clears its contents.
     */
    fun decodeEntries(
        metadata: Metadata,
        decodedEntries: ArrayList<Metadata.Entry>,
    ) {
        var i = 0
        while (true) {
            val entries = metadata.entries
            if (i >= entries.size) return

            val wrappedFormat = entries[i].wrappedMetadataFormat
            if (wrappedFormat != null && this.decoderFactory.supportsFormat(wrappedFormat)) {
                val entryDecoder = this.decoderFactory.createDecoder(wrappedFormat)
                val wrappedBytes = entries[i].wrappedMetadataBytes!!
                this.inputBuffer.clear()
                this.inputBuffer.ensureSpace(wrappedBytes.size)

                val byteBuffer = this.inputBuffer.data
                val sdkVersion = AudioUtils.sdkVersion
                byteBuffer!!.put(wrappedBytes)

                this.inputBuffer.flip()
                val decoded = entryDecoder.decode(this.inputBuffer)
                if (decoded != null) {
                    decodeEntries(decoded, decodedEntries)
                }
            } else {
                decodedEntries.add(entries[i])
            }
            i++
        }
    }

    /**
     * Maps a stream time to renderer time by subtracting streamOffsetUs: with an offset of
     * 1_000_000 us, 1_500_000 becomes 500_000.
     */
    fun toRendererTime(j: Long): Long {
        Assertions.checkState(j != -9223372036854775807L)
        Assertions.checkState(streamOffsetUs != -9223372036854775807L)
        return j - streamOffsetUs
    }


    override fun isEnded(): Boolean {
        return outputStreamEnded
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun getName(): String {
        return "MetadataRenderer"
    }

    override fun supportsFormat(format: androidx.media3.common.Format): Int {
        return if (decoderFactory.supportsFormat(format)) {
            // A supported format gets a first capability value chosen by whether its cryptoType is
            // 0; an unsupported format gets all zeros.
            StringBuilderUtils.createCapabilities(if (format.cryptoType == 0) 4 else 2, 0, 0, 0)
        } else {
            StringBuilderUtils.createCapabilities(0, 0, 0, 0)
        }
    }

    override fun onReset() {
        pendingMetadata = null
        decoder = null
        streamOffsetUs = -9223372036854775807L
    }

    /**
     * Drops any pending metadata and clears both end flags so reading resumes, while keeping
     * decoder and streamOffsetUs.
     */
    override fun onPositionReset(
        j: Long,
        z: Boolean,
    ) {
        pendingMetadata = null
        inputStreamEnded = false
        outputStreamEnded = false
    }

    override fun handleMessage(message: Message): Boolean {
        if (message.what == 0) {
            val metadata = message.obj as Metadata
            output.onMetadata(metadata)
            return true
        }
        // Only what 0, which render sends, is expected here.
        throw IllegalStateException()
    }

    override fun render(
        j: Long,
        j10: Long,
    ) {
        var readingNeeded = true

        while (readingNeeded) {
            // A new sample is read only when nothing is pending, so undelivered metadata holds
            // back further reading.
            if (!inputStreamEnded && pendingMetadata == null) {

                inputBuffer.clear()
                formatHolder.clear()
                val i = super.readSource(formatHolder, inputBuffer, 0)

                if (i == -4) {
                    if (inputBuffer.hasFlag(4)) {
                        inputStreamEnded = true
                    } else if (inputBuffer.timeUs >= super.lastResetPositionUs) {

                        inputBuffer.subsampleOffsetUs = subsampleOffsetUs
                        inputBuffer.flip()
                        val sdkVersion = AudioUtils.sdkVersion

                        val metadataDecoder = decoder
                        val decodedMetadata = metadataDecoder!!.decode(inputBuffer)
                        if (decodedMetadata != null) {
                            val capacity1 = decodedMetadata.entries.size
                            val decodedEntries = ArrayList<Metadata.Entry>(capacity1)
                            decodeEntries(decodedMetadata, decodedEntries)
                            if (!decodedEntries.isEmpty()) {
                                val metadata = Metadata(
                                    toRendererTime(inputBuffer.timeUs),
                                    *decodedEntries.toTypedArray()
                                )
                                pendingMetadata = metadata
                            }
                        }
                    }
                } else if (i == -5) {
                    val format = formatHolder.format
                    subsampleOffsetUs = format!!.subsampleOffsetUs
                }
            }

            val metadata2 = pendingMetadata
            // Delivers once its time is at or before the playback position j in renderer time;
            // after a delivery the loop reads again, otherwise it stops until the next render
            // call.
            if (metadata2 != null && metadata2.presentationTimeUs <= toRendererTime(j)) {
                var metadata = pendingMetadata
                val handler = outputHandler
                if (handler != null) {
                    handler.obtainMessage(0, metadata).sendToTarget()
                } else {
                    output.onMetadata(metadata)
                }
                pendingMetadata = null
                readingNeeded = true
            } else {
                readingNeeded = false
            }


            // The output ends only after the input has ended and the last pending item has been
            // delivered.
            if (inputStreamEnded && pendingMetadata == null) {
                outputStreamEnded = true
            }
        }
    }


    override fun onStreamChanged(
        formats: Array<androidx.media3.common.Format>,
        j: Long,
        j10: Long,
    ) {
        val format = formats[0]
        decoder = decoderFactory.createDecoder(format)

        val metadata = pendingMetadata
        if (metadata != null) {
            val j11 = streamOffsetUs
            val j12 = metadata.presentationTimeUs
            // Rebases a still-pending item from the old offset to the new j10: an old offset of 0,
            // a time of 2_000_000 and a new offset of 1_500_000 give 500_000.
            val offset = j11 + j12 - j10
            pendingMetadata = if (j12 != offset) {
                Metadata(offset, *metadata.entries)
            } else {
                metadata
            }
        }
        streamOffsetUs = j10
    }
}
