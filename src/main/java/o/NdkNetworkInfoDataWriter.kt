/*
 * Wraps one ExoPlayer for streamed playback and passes its events to a set of registered
 * listeners. play builds a DASH, HLS or progressive media source from the URL. Playing the same
 * URL again on a live player only seeks and resumes, and after releasePlayer a fresh player is
 * built. An internal Player.Listener turns first-frame, loading, metadata and subtitle changes
 * into listener callbacks and counts entries into buffering. Each start of playing or user seek
 * opens a new statistics session, which reports at once and then every 30 seconds while the player
 * keeps playing.
 */
package o

import android.content.Context
import android.net.Uri
import app.SubtitleTrack as RumOkHttpUploaderV2
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.DebugTextViewHelper
import com.google.android.exoplayer2.util.Util
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import o.PlayerEventListener as NdkUserInfoDataWriter

/**
 * When scope is null the statistics coroutine is never launched, so sendStatistics is never
 * called.
 */
class NdkNetworkInfoDataWriter(private val context: Context, private val scope: CoroutineScope?, okHttpClient: OkHttpClient) {

    /**
     * play reassigns this after a release, so read it again rather than keep a reference.
     */
    var player: ExoPlayer = createPlayer(context)
    /**
     * The URL last prepared. When play gets the same URL on an unreleased player, it skips
     * rebuilding the source. reset clears it.
     */
    var mediaUrl: String? = null
    private var statsListener: PlaybackStatsListener? = null
    private val httpFactory: OkHttpDataSource.Factory
    private val dataSourceFactory: DefaultDataSource.Factory
    private var writeJob: Job? = null
    private var debugHelper: DebugTextViewHelper? = null
    val listeners = mutableSetOf<NdkUserInfoDataWriter>()

    init {
        val userAgent = Util.getUserAgent(context, "PlayerApp")
        // The default request headers set here are replaced on every play. DefaultDataSource wraps
        // the HTTP factory so that non-HTTP URIs such as local files can also be read.
        httpFactory = OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent)
        dataSourceFactory = DefaultDataSource.Factory(context, httpFactory)
    }

    fun setMuted(muted: Boolean) {
        // Volume 0 silences output without pausing. Listeners are told even when the state did not
        // change.
        player.volume = if (muted) 0f else 1f
        listeners.forEach { it.onMutedStateChanged(muted) }
    }

    fun setRepeatOne(enabled: Boolean) {
        player.repeatMode = if (enabled) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    private fun createPlayer(context: Context) = ExoPlayer.Builder(context).build().apply {
        addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                listeners.forEach { it.onRenderedFirstFrame() }
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
                listeners.forEach { it.onLoadingChanged(isLoading) }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Every move into buffering counts, including the first buffering after prepare.
                // play and each statistics report reset the count.
                if (playbackState == Player.STATE_BUFFERING) rebufferCount.incrementAndGet()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Each move into playing gets a new session id and an immediate report, so pausing
                // and then resuming starts a new session.
                if (isPlaying) startSession()
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                if (Player.DISCONTINUITY_REASON_SEEK == reason) startSession()
            }

            override fun onMetadata(metadata: Metadata) {
                super.onMetadata(metadata)
                try {
                    for (i in 0 until metadata.length()) {
                        val entry = metadata.get(i)
                        if (entry is TextInformationFrame) {
                            // Each text frame's value is parsed by Jackson into a map. Only maps
                            // whose tag_id equals the marker string are forwarded. The try wraps
                            // the whole loop, so a frame that fails to parse also skips the later
                            // entries in the same Metadata.
                            val decodedMetadata: Map<String, Any> = NdkCrashLogRepository.getMapper().value.readValue(entry.value, object : TypeReference<Map<String, Any>>() {})
                            if ("prirero_metadata" == decodedMetadata["tag_id"]) {
                                listeners.forEach { it.onMetaData(decodedMetadata) }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Frames that cannot be parsed are ignored.
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // A stream that has fallen behind the live window cannot resume where it was, so
                // it seeks to the default position and prepares again to rejoin the live edge.
                if (error.cause is BehindLiveWindowException) {
                    seekToDefaultPosition()
                    prepare()
                }
            }

            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)

                // Keeps non-empty text groups whose first format has a label or a language.
                // Unnamed subtitle groups are not offered to listeners.
                val realTracks = tracks.groups
                    .filter { it.type == C.TRACK_TYPE_TEXT && it.length > 0 }
                    .filter { it.mediaTrackGroup.getFormat(0).run { label != null || language != null } }

                val info = realTracks.map {
                    val format = it.mediaTrackGroup.getFormat(0)
                    // The TrackGroup hash code identifies the group, and selectSubtitleTrack later
                    // matches on it. Only the first format of a group is described.
                    RumOkHttpUploaderV2(it.mediaTrackGroup.hashCode(), format.label, format.language, it.isSelected)
                }

                listeners.forEach {
                    it.onSubtitlesTracksInfoChanged(info)
                }
            }
        })
    }

    private var needsNewPlayer = false
    var active = false

    fun play(url: String, position: Long? = null, headers: Map<String, String>? = null) {
        // Each play attaches a new stats listener. History is kept so that combined play time can
        // be read for live streams.
        val listener = PlaybackStatsListener(true) { _, _ -> }
        player.addAnalyticsListener(listener)
        statsListener = listener
        sessionId.set(UUID.randomUUID().toString())
        startStatsLoop(immediate = true)
        rebufferCount.set(0)

        // Same URL on a live player: the source and headers stay as they are. The player seeks
        // only when a position is given, then resumes.
        if (mediaUrl == url && !needsNewPlayer) {
            position?.let(player::seekTo)
            player.playWhenReady = true
            return
        }

        // A released ExoPlayer cannot be reused, so a new one is built and gets the new stats
        // listener.
        if (needsNewPlayer) {
            player = createPlayer(context)
            player.addAnalyticsListener(listener)
            needsNewPlayer = false
        }
        mediaUrl = url
        val uri = Uri.parse(url)

        // A null headers argument clears any headers from the previous call.
        httpFactory.setDefaultRequestProperties(headers ?: emptyMap())
        // The type is inferred from the URI path: ".mpd" gives DASH and ".m3u8" gives HLS.
        // Unrecognised paths give TYPE_OTHER and play progressively. SmoothStreaming ".ism" paths
        // fall through to the exception.
        val type = Util.inferContentType(uri, null)
        val mediaSource =
            when (type) {
                C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                else -> {
                    throw IllegalStateException("Unsupported type: " + type)
                }
            }
        player.playWhenReady = true
        player.setMediaSource(mediaSource)
        // The seek comes before prepare so that loading starts at the requested position.
        position?.let(player::seekTo)
        player.prepare()
    }

    fun selectSubtitleTrack(subtitle: RumOkHttpUploaderV2) {
        val subtitleTracks = player.currentTracks.groups
        // If no current group has the given hash, the selection stays unchanged.
        val trackInfo = subtitleTracks.find { subtitle.trackGroupHash == it.mediaTrackGroup.hashCode() }
        // Selects track 0 of the matched group. This replaces any earlier override for the text
        // track type.
        trackInfo?.let { track ->
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .setOverrideForType(TrackSelectionOverride(track.mediaTrackGroup, 0))
                .build()
        }
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun resume() {
        player.playWhenReady = true
    }

    fun isLive() = player.isCurrentMediaItemLive || player.isCurrentMediaItemDynamic

    fun reset() {
        mediaUrl = null
        releasePlayer()
    }

    /**
     * Cancels the statistics loop and marks the player for rebuilding. mediaUrl is kept, but the
     * next play still builds a new player and source.
     */
    fun releasePlayer() {
        writeJob?.cancel()
        statsListener?.let(player::removeAnalyticsListener)
        statsListener = null
        active = false
        needsNewPlayer = true
        debugHelper?.stop()
        debugHelper = null
        player.release()
    }

    private val rebufferCount = AtomicInteger(0)
    private val sessionId: AtomicReference<String> = AtomicReference(UUID.randomUUID().toString())

    private fun startSession() {
        sessionId.set(UUID.randomUUID().toString())
        startStatsLoop(immediate = true)
    }

    // Reports playback statistics to the listeners, then repeats every 30 seconds while playing.
    private fun startStatsLoop(immediate: Boolean) {
        writeJob?.cancel()
        writeJob = scope?.launch {
            // The first run is immediate and later runs wait 30 seconds. If the player is not
            // playing at the check, the cycle ends until onIsPlayingChanged or a seek restarts it.
            if (!immediate) delay(30_000)

            if (player.isPlaying) {
                player.videoFormat?.let {
                    // The container MIME type comes from the video format, or for HLS from the
                    // variant matching the current media playlist.
                    val type = it.containerMimeType ?: player.currentManifest.mimeTypeOf()
                    val manifestUrl = player.currentManifest.baseUriOf().orEmpty()
                    val url = Uri.parse(manifestUrl)
                    // Example: a manifest base URI ending "/live/stream.m3u8" gives "stream". For
                    // non-HLS content the manifest URL is empty, lastPathSegment is null, and the
                    // video format id is used instead.
                    val name = url.lastPathSegment?.split(".")?.firstOrNull() ?: it.id
                    // When both formats exist the result is "video,audio", e.g.
                    // "avc1.64001f,mp4a.40.2".
                    val codecs = player.audioFormat?.let { audio -> "${it.codecs},${audio.codecs}" } ?: it.codecs
                    val bitrate = it.bitrate
                    val resolution = "${it.width}x${it.height}"

                    // getAndSet(0) makes each report count only the rebuffers since the previous
                    // report.
                    val rebuffers = rebufferCount.getAndSet(0)

                    // Seconds played are live play time for live streams and the position
                    // otherwise, e.g. a position of 95,400 ms gives 95.
                    listeners.forEach { listener ->
                        // Session id, name, url, type, codecs, resolution, bitrate, rebuffer count,
                        // seconds played and manifest URL, in that order.
                        listener.sendStatistics(
                            sessionId.get(),
                            name, mediaUrl,
                            type, codecs, resolution,
                            bitrate, rebuffers,
                            if (isLive()) (statsListener?.combinedPlaybackStats?.totalPlayTimeMs ?: 0L) / 1000L else player.currentPosition / 1000L,
                            manifestUrl
                        )
                    }
                }

                // Schedules the next report with the 30-second delay, and only while still
                // playing.
                startStatsLoop(immediate = false)
            }
        }
    }

    /**
     * Returns null for non-HLS manifests or when no variant URL equals the media playlist's base
     * URI.
     */
    private fun Any?.mimeTypeOf() =
        (this as? HlsManifest)?.run {
            val baseUri = mediaPlaylist.baseUri
            val baseUrl = Uri.parse(baseUri)
            multivariantPlaylist.variants.find { baseUrl == it.url }
                ?.format
                ?.containerMimeType
        }

    private fun Any?.baseUriOf() =
        (this as? HlsManifest)?.mediaPlaylist?.baseUri

    companion object {
        @JvmStatic
        fun isSupportedUrl(url: String?) = url?.run {
            val path = Uri.parse(this).path ?: return@run false
            path.endsWith(".mpd") || path.endsWith(".m3u8") || path.endsWith(".mp4")
        } ?: false
    }

}
