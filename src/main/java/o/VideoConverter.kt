/*
 * Re-encodes a video's picture track to H.264 at a requested size and writes it into an MP4 with
 * the source's first audio track copied sample by sample. The decoder renders frames straight into
 * the encoder's input surface, so decoded pictures never pass through app buffers. One loop drives
 * the extractor, decoder and encoder until the encoder reports end of stream. The muxer starts
 * once the encoder's output format is known, and audio follows in a second pass.
 */
package o

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import common.Logger
import java.io.File
import java.net.URISyntaxException
import java.nio.ByteBuffer

/**
 * Compresses a video before upload: its picture is decoded into the input surface of an H.264
 * encoder of the given size (the surface scales it) and written with the untouched audio track
 * into an mp4 file, [outputFile].
 */
class VideoConverter private constructor() {

    /**
     * Converts the video at [sourcePath] (or, when null, at [uri]) into [targetDir]/[fileName],
     * [width] x [height]; a [bitrate] of 0 picks one from the size. True once the file is complete.
     */
    @Throws(URISyntaxException::class)
    fun convertVideo(
        context: Context, uri: Uri, sourcePath: String?, targetDir: File, fileName: String,
        width: Int, height: Int, bitrate: Int
    ): Boolean {
        // Records the target in outputFile before any work, so it names this file even when the
        // conversion returns false.
        targetDir.mkdirs()
        val output = File(targetDir, fileName)
        outputFile = output
        val extractor = MediaExtractor()
        var decoder: MediaCodec? = null
        var encoder: MediaCodec? = null
        var muxer: MediaMuxer? = null
        try {
            // A non-null sourcePath wins over uri; a source that cannot be opened throws and ends
            // in the catch below with false.
            if (sourcePath != null) extractor.setDataSource(sourcePath) else extractor.setDataSource(context, uri, null)
            val tracks = (0 until extractor.trackCount).map { extractor.getTrackFormat(it) }
            // The first track whose MIME type starts with video/ is encoded; a track without a
            // MIME type makes the assertion throw, which also yields false.
            val videoIndex = tracks.indexOfFirst { it.getString(MediaFormat.KEY_MIME)!!.startsWith("video/") }
            val audioIndex = tracks.indexOfFirst { it.getString(MediaFormat.KEY_MIME)!!.startsWith("audio/") }
            if (videoIndex < 0) return false
            val inputFormat = tracks[videoIndex]

            // Encoders want even sides.
            val outWidth = width and 1.inv()
            // Clearing bit 0 rounds an odd size down by one: 1281 x 721 becomes 1280 x 720, and
            // even sizes stay as they are.
            val outHeight = height and 1.inv()
            val encoderFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight).apply {
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                // With bitrate 0 the rate is four bits per pixel of one frame: 1280 x 720 gives
                // 3,686,400 bits per second.
                setInteger(MediaFormat.KEY_BIT_RATE, if (bitrate > 0) bitrate else outWidth * outHeight * 4)
                setInteger(MediaFormat.KEY_FRAME_RATE, 30)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            }
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            encoder.configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // The surface is requested between configure and start, as MediaCodec requires, and is
            // handed to the decoder below.
            val surface = encoder.createInputSurface()
            encoder.start()
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME)!!)
            decoder.configure(inputFormat, surface, null, 0)
            decoder.start()

            muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION))
            }
            extractor.selectTrack(videoIndex)
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            var decoderDone = false
            var encoderDone = false
            var muxVideo = -1
            var muxAudio = -1
            // Each pass takes at most one step per codec, each wait bounded by TIMEOUT_US, so a
            // codec with nothing ready does not stall the others.
            while (!encoderDone) {
                if (!inputDone) {
                    val index = decoder.dequeueInputBuffer(TIMEOUT_US)
                    if (index >= 0) {
                        val size = extractor.readSampleData(decoder.getInputBuffer(index)!!, 0)
                        // A negative size means no samples are left, so one empty end-of-stream
                        // buffer is queued and reading stops.
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                if (!decoderDone) {
                    val index = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
                    if (index >= 0) {
                        // Rendering hands the frame to the encoder's surface.
                        decoder.releaseOutputBuffer(index, info.size > 0)
                        // The decoder's end of stream is passed on to the encoder, whose own
                        // end-of-stream flag later sets encoderDone.
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            encoder.signalEndOfInputStream()
                            decoderDone = true
                        }
                    }
                }
                val index = encoder.dequeueOutputBuffer(info, TIMEOUT_US)
                // The muxer takes all its tracks before start, so audio is added here together
                // with video, in the source's own format.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxVideo = muxer.addTrack(encoder.outputFormat)
                    if (audioIndex >= 0) muxAudio = muxer.addTrack(tracks[audioIndex])
                    muxer.start()
                } else if (index >= 0) {
                    // Codec-config buffers are skipped because the format given to addTrack
                    // carries them; output arriving before the muxer started is released
                    // unwritten.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0 && muxVideo >= 0) {
                        muxer.writeSampleData(muxVideo, encoder.getOutputBuffer(index)!!, info)
                    }
                    encoder.releaseOutputBuffer(index, false)
                    encoderDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                }
            }
            // muxAudio is set only if the format-change branch ran; the audio track is then
            // rewound and copied after all video.
            if (muxAudio >= 0) {
                extractor.unselectTrack(videoIndex)
                extractor.selectTrack(audioIndex)
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                val buffer = ByteBuffer.allocate(AUDIO_BUFFER_SIZE)
                while (true) {
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    val flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                    info.set(0, size, extractor.sampleTime, flags)
                    muxer.writeSampleData(muxAudio, buffer, info)
                    extractor.advance()
                }
            }
            muxer.stop()
            return true
        } catch (e: Exception) {
            Logger.logException("Video conversion failed", e)
            return false
        } finally {
            // Everything is released on success and failure alike; codecs or a muxer that were
            // never created are still null and skipped.
            extractor.release()
            decoder?.release()
            encoder?.release()
            muxer?.release()
        }
    }

    companion object {
        /**
         * 10,000 microseconds, so each dequeue call waits at most 10 ms.
         */
        private const val TIMEOUT_US = 10_000L
        /**
         * 1 shl 20 is 1,048,576 bytes, one buffer reused for every audio sample.
         */
        private const val AUDIO_BUFFER_SIZE = 1 shl 20
        private val instance = VideoConverter()

        /** The file the last conversion writes. */
        @JvmStatic
        var outputFile: File? = null

        @JvmStatic
        fun getInstance(): VideoConverter = instance
    }
}
