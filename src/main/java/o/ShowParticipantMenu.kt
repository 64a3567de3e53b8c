package o

import android.view.MenuItem
import android.view.ContextThemeWrapper as ThemedContext
import android.view.View
import android.widget.PopupMenu

import com.honda.hondaevents.R
import com.prirero.android.models.AppScriptInfo
import common.TemplateRenderer

import kotlinx.coroutines.flow.catch

class ShowParticipantMenu(
    private val id: String,
    private val down: ParticipantActions,
    private val displayName: String,
    private val view: View
) {
    suspend fun show() {
        var sendingEnabled = true
        
        down.executor
            .executeAppScriptFlow<Map<String, Any>>(
                AppScriptInfo(ParticipantActions.REQUEST_STATES, mapOf("peerIds" to arrayOf(id)))
            )
            .catch { sendingEnabled = false }
            .collect { out ->
                (out["states"] as? Map<*, *>)?.also { states -> sendingEnabled = "none" == states[id] as? String }
            }
        
        val name = TemplateRenderer.render(
            down.resources.translate("video_calls.labels.open_profile"),
            mapOf("fname" to displayName)
        )
        
        ThemedContext(view.context, R.style.videoCallPaxPopupMenuStyle).run {
            PopupMenu(this, view).also {
                it.inflate(R.menu.participant_popup)
                it.setForceShowIcon(true)
                
                it.menu.findItem(R.id.show_profile)?.also { item ->
                    item.title = name
                }
                
                it.menu.findItem(R.id.business_cards)?.also { item ->
                    item.title = down.resources.translate("video_calls.labels.add_to_contacts")
                }
                
                it.menu.findItem(R.id.send_message)?.also { item ->
                    item.title = down.resources.translate("video_calls.labels.send_message")
                }
                
                it.menu.findItem(R.id.business_cards)?.also { item ->
                    item.isVisible = sendingEnabled
                }
            }
        }.apply {
            setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.show_profile -> {
                        down.openDocument(id)
                    }
                    R.id.business_cards -> {
                        down.sendCardRequest(id)
                    }
                    R.id.send_message -> {
                        down.sendMessage(id)
                    }
                }
                
                true
            }
            
            setOnDismissListener {
                // Detaches the listeners once the menu is dismissed
                it.setOnMenuItemClickListener(null)
                it.setOnDismissListener(null)
            }
        }.show()
    }
}
