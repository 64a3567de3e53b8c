package app

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.IllegalStateException
import java.lang.ref.WeakReference

class PlaybackScrollTracker {
    private var positionsReusableArray: IntArray? = null

    @JvmField
    var callbacksRef: WeakReference<Playable?> = WeakReference(null)

    @JvmField
    val receiver = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    updateCallbacks(recyclerView)
                }
            }
        }
    }

    fun updateCallbacks(recycler: RecyclerView) {
            val replicator =
                PlaybackRepository.getInstance()?.playerManager
                    ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")


            if (replicator.isSuspended.not()) {

                when (val manager = recycler.layoutManager) {
                    is LinearLayoutManager -> {
                        val first = manager.findFirstVisibleItemPosition()
                        val last = manager.findLastVisibleItemPosition()
                        if (first >= 0 && last >= 0 && last >= first) {
                            var videoViewHolder: Playable? = null
                            for (it in first..last) {
                                val holder = recycler.findViewHolderForAdapterPosition(it)
                                if (holder is Playable && holder.isPlayable()) {
                                    //  playable holder found
                                    videoViewHolder = holder
                                    break
                                }
                            }
                            if (callbacksRef.get() != videoViewHolder) {
                                callbacksRef.get()?.stop()
                                callbacksRef = WeakReference(videoViewHolder)
                                callbacksRef.get()?.start() ?: run {
                                    // Nothing playable is visible: clear the player's active item.
                                    val player = PlaybackRepository.getInstance()?.playerManager
                                        ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                                    player.activeItem = null
                                    player.release()
                                }
                            } else if (callbacksRef.get() == videoViewHolder && videoViewHolder?.isStopped() == true) {
                                callbacksRef.get()?.start()
                            }
                        }
                    }
                    is StaggeredGridLayoutManager -> {
                        if (manager.spanCount == 1) {
                            val positionsReusable = positionsReusableArray
                                ?: IntArray(manager.spanCount).also { positionsReusableArray = it }

                            val firsts = manager.findFirstVisibleItemPositions(positionsReusable)
                            val first = firsts.firstOrNull() ?: -1


                            val lasts = manager.AudioAttributesCompatParcelizer(positionsReusable)
                            val last = lasts.firstOrNull() ?: -1

                            if (first >= 0 && last >= 0 && last >= first) {
                                var videoViewHolder: Playable? = null
                                for (it in first..last) {
                                    val holder = recycler.findViewHolderForAdapterPosition(it)
                                    if (holder is Playable && holder.isPlayable()) {
                                        //  playable holder found
                                        videoViewHolder = holder
                                        break
                                    }
                                }
                                if (callbacksRef.get() != videoViewHolder) {
                                    callbacksRef.get()?.stop()
                                    callbacksRef = WeakReference(videoViewHolder)
                                    callbacksRef.get()?.start() ?: run {
                                        // Nothing playable is visible: clear the player's active item.
                                        val player = PlaybackRepository.getInstance()?.playerManager
                                            ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
                                        player.activeItem = null
                                        player.release()
                                    }
                                } else if (callbacksRef.get() == videoViewHolder && videoViewHolder?.isStopped() == true) {
                                    callbacksRef.get()?.start()
                                }
                            }
                        }
                    }
                }
            }
    }



}
