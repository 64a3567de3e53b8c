/*
 * A player listener that passes only metadata maps to ClapReactionsView.handleMetadata, which
 * reads the clap total from them. Every other player callback is left empty.
 */
package o

import app.SubtitleTrack

class MetadataListener(private val view: ClapReactionsView) : PlayerEventListener {
    override fun sendStatistics(first: String?, second: String?, third: String?, fourth: String?, fifth: String?, sixth: String?, seventh: Int, eighth: Int, ninth: Long, tenth: String?) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onRenderedFirstFrame() {}

    override fun onMetaData(metadata: Map<String?, Any?>) {
        ClapReactionsView.handleMetadata(view, metadata)
    }

    override fun onSubtitlesTracksInfoChanged(availableSubtitleTracks: List<SubtitleTrack>) {
    }

    override fun onMutedStateChanged(muted: Boolean) {
    }
}
