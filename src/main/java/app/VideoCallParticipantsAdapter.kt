/*
 * Shows participants, each a pair of id and display name, as rows with a photo or, when the photo
 * fails to load, the name's initials. Binding builds the photo URL through a reflectively called
 * helper from the event's node URL and eid, and wires the row's tap. A tap opens a document when
 * the row is the event's own pid, and shows a participant menu otherwise. Items are matched on
 * both id and name, and row ids come from the id's hash.
 */
package app

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil as ListDiffing
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.honda.hondaevents.R
import com.prirero.android.databinding.RowVideoCallPaxBinding
import common.InitialsHelper
import common.ViewVisibility
import kotlinx.coroutines.launch
import o.ParticipantActions
import o.ShowParticipantMenu

class VideoCallParticipantsAdapter(private val viewModel: ParticipantActions) :
    ListAdapter<Pair<String, String>, VideoCallParticipantsAdapter.ParticipantViewHolder>(
    DiffCallback()) {

    init {
        // Row ids come from getItemId, the hash of the participant id.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        return ParticipantViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.row_video_call_pax, parent, false))
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.binding.apply {
            val pax = currentList[position]
            root.setOnClickListener { onItemClick(pax, it) }
            // Hidden on every bind because a recycled row may still show initials left by a failed
            // load for another participant.
            ViewVisibility.hide(paxNameImg)
            val nodeUrl = viewModel.mapper.event.nodeUrl
            val eid = viewModel.mapper.event.eid
            // For id "42" this gives "42-photo".
            val photoName = "${pax.first}-photo"
            // the photo URL is built by a helper that is looked up and called reflectively
            val photoUrl = try {
                (ClassResolver.resolve(Color.green(0), (TextUtils.indexOf("", "", 0, 0) + 51568).toChar(),
                    MotionEvent.axisFromString("") + 33) as Class<*>)
                    .getMethod("read", String::class.java, String::class.java, String::class.java, String::class.java)
                    .invoke(null, nodeUrl, eid, photoName, "photo") as String
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by the invoked method, so the cause is rethrown
                // when present to surface the real error.
                throw e.cause ?: e
            }
            // On failure, LoadFailedListener swaps in the initials.
            ImageLoader.load(photoUrl, paxImg, LoadFailedListener(holder, pax))
            paxName.text = pax.second
        }
    }

    private fun onItemClick(pax: Pair<String, String>, view: View) {
        viewModel.apply {
            // Comparing the event's pid with the row's id decides between openDocument and a menu
            // launched in viewModelScope.
            mapper.event.let { event ->
                if (event.pid == pax.first) {
                    openDocument(pax.first)
                } else {
                    viewModelScope.launch { ShowParticipantMenu(pax.first, this@apply, pax.second, view).show() }
                }
            }
        }
    }

    class LoadFailedListener(private val holder: ParticipantViewHolder, private val pax: Pair<String, String>): ImageLoader.ImageLoadCallback() {

        /**
         * After the base handling, reveals the initials view and fills it from the display name.
         */
        override fun onLoadingFailed(e: Exception?) {
            super.onLoadingFailed(e)

            ViewVisibility.show(holder.binding.paxNameImg)
            holder.binding.paxNameImg.setText(InitialsHelper.getInitials(pax.second))
        }
    }

    class DiffCallback : ListDiffing.ItemCallback<Pair<String, String>>() {
        override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean {
            // Both callbacks compare id and name, so a renamed participant counts as a different
            // item rather than a content change.
            return oldItem.first == newItem.first && oldItem.second == newItem.second
        }

        override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean {
            return oldItem.first == newItem.first && oldItem.second == newItem.second
        }
    }

    /**
     * Hash of the id string, so the same participant keeps its row id across list updates.
     */
    override fun getItemId(position: Int): Long = currentList[position].first.hashCode().toLong()

    inner class ParticipantViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val binding: RowVideoCallPaxBinding = RowVideoCallPaxBinding.bind(root)
    }

}
