package com.prirero.android.fragments.conversation

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fasterxml.jackson.databind.node.NullNode
import com.honda.hondaevents.R
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import java.io.IOException
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.singleOrNull
import app.App
import app.AppDependencies
import app.MessageViewModel as NewMessageViewModel
import app.NewMessageFragmentView as NewMessageNavView
import common.Logger as ErrorReporter
import common.textChanges
import o.MessageInputView
import o.RecipientFocusChangeListener
import o.RecipientItemClickListener
import o.SearchFilterListener
import o.hideKeyboardFromFocus
import o.showKeyboard

open class NewMessageNavFragment : NavFragment<MessageNavDoc, NewMessageNavView>() {
    protected var recipientAdapter: ArrayAdapter<Recipient>? = null
    private val viewModel: NewMessageViewModel by viewModels { NewMessageViewModel.Factory(navDoc) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val rootView: View = inflateFragmentView(inflater, container, R.layout.fragment_new_message)
        navView = NewMessageNavView(this, navDoc, rootView)
        recipientAdapter = RecipientAdapter(requireActivity(),
                if (contrastModeHelper.appearance === ContrastModeHelper.Appearance.Dark) R.layout.sdgc_widget_recipients_dropdown_item_icon_textview_dark else R.layout.sdgc_widget_recipients_dropdown_item_icon_textview)
        navView.adapter = recipientAdapter!!
        navView.holder.input.setAdapter(navView.adapter)
        navView.holder.input.setContentDescription(navView.getFragment().getString(2132017408))
        navView.holder.input.setHint(navView.getHintText(""))
        navView.holder.send.setHint(navView.getHintText("message_body_placeholder"))
        navView.holder.send.setEditTextContentDescription(navView.getFragment().getString(2132017407))
        navView.holder.send.setButtonContentDescription(navView.getFragment().getString(2132017409))
        navView.holder.input.setThreshold(1)
        navView.holder.input.setOnItemClickListener(RecipientItemClickListener(navView))
        navView.holder.input.editText.setOnFocusChangeListener(RecipientFocusChangeListener(navView)) // the text field takes the focus, not its frame
        val recipients = navView.doc.recipients
        if (recipients != null) {
            for (recipient in recipients) {
                navView.onRecipientSelected(Recipient(recipient, navView.doc.mustacheTemplates))
            }
        }
        val message = navView.doc.message
        if (message != null) {
            navView.holder.send.setText(message)
        }
        if (navView.contrastHelper.appearance != ContrastModeHelper.Appearance.Default) {
            Themer.applyBackground(navView.holder.contrastContainer, NullNode.instance, ContrastModeColor.Background3)
            navView.holder.input.setIconColor(navView.contrastHelper.getColor(ContrastModeColor.Foreground1, -1))
            navView.holder.input.setTextColor(navView.contrastHelper.getColor(ContrastModeColor.Foreground1, -1))
            navView.holder.send.applyContrastMode(navView.contrastHelper)
        }
        setupTextWatcher()
        navView.holder.send.setListener(object : MessageInputView.Listener {
            override fun onButtonClicked() {
                if (!navView.hasRecipients()) {
                    val missingRecipientsText: String = navView.translate("please_add_recipients")
                    Toast.makeText(App.appContext(), missingRecipientsText, Toast.LENGTH_LONG).show()
                    return
                }
                if (TextUtils.isEmpty(getNavView()!!.holder.send.editText.text.toString())) {
                    val missingMessageText: String = navView.translate("no_message_text")
                    Toast.makeText(App.appContext(), missingMessageText, Toast.LENGTH_LONG).show()
                    return
                }
                viewModel.sendMessage(navView.holder.send.editText.text.toString(), allParticipants)
            }
        })
        subscribe()
        return navView.view
    }

    private val contrastModeHelper: ContrastModeHelper = AppDependencies.contrastModeHelper
    private fun subscribe() // Handling events from the ViewModel
    {
        viewModel.errorLogger.observe(viewLifecycleOwner) { throwable ->
            navView.showStartConversationError(throwable)
        }
        viewModel.sentMessageLogger.observe(viewLifecycleOwner) {
            onMessageDispatching()
        }
        viewModel.resultLogger.observe(viewLifecycleOwner) {
            onMessageDispatched()
        }
    }

    override fun onResume() // Keyboard handling
    {
        super.onResume()
        if (!navView.hasRecipients() && !navView.holder.input.editText.adapter.isEmpty && navView.holder.send.editText.text.toString().isEmpty() || navView.holder.input.editText.text.toString().isNotEmpty()) {
            showKeyboard(navView.getFragment().activity, navView.holder.input)
        } else {
            showKeyboard(navView.getFragment().activity, navView.holder.send)
        }
    }

    override fun onReloadTriggered() {}
    private fun setupTextWatcher() { // search the server once typing in the recipients field pauses
        navView.holder.input.editText.textChanges()
                .debounce(SEARCH_DELAY_MILLIS)
                .filter { cs -> !cs.isNullOrEmpty() }.onEach { cs: CharSequence? -> performSearchOnServer(cs?.toString()) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private var lastServerSearch: String? = null
    fun isOldSearch(token: String?): Boolean {
        return token != null && lastServerSearch != null && token.contains(lastServerSearch!!)
    }

    fun performSearchOnServer(search: String?) {
        if (TextUtils.isEmpty(search)) {
            return
        }
        if (currentTask != null) {
            currentTask?.cancel()
        }
        navView.holder.input.setEnabled(false)
        val appScriptInfo = AppScriptInfo("chats/participants_search",
                mapOf("searchTerm" to search.orEmpty()))
        currentTask = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val recipients = AppDependencies.appScriptsExecutor
                    .executeAppScriptFlow<List<Map<String, Any>>>(appScriptInfo)
                    .onEach { recipientAdapter?.clear() }
                    .singleOrNull()
            if (recipients != null) {
                recipients.forEach { recipient ->
                    val recipient1 = Recipient(recipient, navDoc!!.mustacheTemplates)
                    if (!navView.recipientIds().contains(recipient1.id)) {
                        recipientAdapter?.add(recipient1)
                    }
                }
                recipientAdapter?.notifyDataSetChanged()
                recipientAdapter?.filter?.filter(null, SearchFilterListener(this@NewMessageNavFragment))
            }
            navView.holder.input.setEnabled(true)
        }
    }

    private var currentTask: Job? = null
    private inner class RecipientAdapter(context: Context, resource: Int) : ArrayAdapter<Recipient>(context, resource, R.id.text) {
        private val emptyFilter = EmptyFilter()

        override fun getFilter(): Filter {
            return emptyFilter
        }

    }

    private class EmptyFilter : Filter() // Filters nothing; the suggestions come from the server search
    {
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults? {
            return Filter.FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {}
    }

    override fun onDestroyView() {
        navView.holder.send.setListener(null)
        super.onDestroyView()
    }

    val previousMessageId: String
        get() = PREVIOUS_OF_1ST_MESSAGE

    val allParticipants: Map<String, String>

        get() {
            val participantsMap: MutableMap<String, String> = LinkedHashMap()
            val pid = AppDependencies.spanEventMapper.event.pid!!
            val user = AppDependencies.spanEventMapper.event.user.orEmpty()
            val recipient = Recipient(user, navView.doc.mustacheTemplates)
            participantsMap[pid] = if (TextUtils.isEmpty(recipient.senderName)) recipient.name else recipient.senderName
            for (addedRecipient in navView.recipients) {
                participantsMap[addedRecipient.id] = addedRecipient.name
            }
            return participantsMap
        }

    fun onMessageDispatching() {
        hideKeyboardFromFocus(activity)
        val sendingText: String = navView.translate("sending_message")
        navView.holder.input.setEnabled(false)
        navView.showSnackbar(sendingText, -2)
    }

    fun onMessageDispatched() // Clear data and show a message to user
    {
        getNavView()!!.holder.send.setText("")
        navView.recipients.clear()
        navView.holder.input.setText("")
        navView.holder.input.setEnabled(true)
        navView.holder.input.chipsContainer.removeAllViews()
        showKeyboard(navView.getFragment().activity, navView.holder.input)
        val sentText: String = navView.translate("message_sent")
        navView.showSnackbar(sentText, -1)
        val messageSentAppScript = navDoc!!.actions.onMessageSent
        if (messageSentAppScript != null) {
            try {
                AppDependencies.appScriptsExecutor
                        .executeAppScript(messageSentAppScript)
            } catch (e: IOException) {
                ErrorReporter.report(e)
            }
        } else {
            closeFragment()
        }
    }

    private fun closeFragment() {
        findNavController().navigateUp()
    }

    companion object {
        protected const val SEARCH_DELAY_MILLIS: Long = 1000
        var PREVIOUS_OF_1ST_MESSAGE: String = "root"
        val mApp: App = App.instance
    }
}
