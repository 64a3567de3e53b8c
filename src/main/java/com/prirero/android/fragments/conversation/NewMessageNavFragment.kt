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
import com.prirero.android.R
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
import shared.ErrorReporter
import shared.KeyboardUtils
import shared.MainApplication
import shared.MessageComposerView
import shared.NewMessageNavView
import shared.NewMessageViewModel
import shared.RecipientFocusChangeListener
import shared.RecipientItemClickListener
import shared.ServiceLocator
import shared.textChanges

open class NewMessageNavFragment : NavFragment<MessageNavDoc, NewMessageNavView>() {
    protected var recipientAdapter: ArrayAdapter<Recipient>? = null
    private val viewModel: NewMessageViewModel by viewModels { NewMessageViewModel.Factory(navDoc) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val rootView: View = inflateFragmentView(inflater, container, R.layout.sdgc_fragment_nav_mail)
        navView = NewMessageNavView(this, navDoc, rootView)
        recipientAdapter = RecipientAdapter(requireActivity(),
                if (contrastModeHelper.appearance === ContrastModeHelper.Appearance.Dark) R.layout.sdgc_widget_recipients_dropdown_item_icon_textview_dark else R.layout.sdgc_widget_recipients_dropdown_item_icon_textview)
        navView.recipientAdapter = recipientAdapter
        navView.binding.recipientsInput.setAdapter(navView.recipientAdapter)
        navView.binding.recipientsInput.setContentDescription(navView.getFragment().getString(2132017408))
        navView.binding.recipientsInput.setHint(navView.getHintText(""))
        navView.binding.messageInput.setHint(navView.getHintText("message_body_placeholder"))
        navView.binding.messageInput.setEditTextContentDescription(navView.getFragment().getString(2132017407))
        navView.binding.messageInput.setButtonContentDescription(navView.getFragment().getString(2132017409))
        navView.binding.recipientsInput.setThreshold(1)
        navView.binding.recipientsInput.setOnItemClickListener(RecipientItemClickListener(navView))
        navView.binding.recipientsInput.setOnFocusChangeListener(RecipientFocusChangeListener(navView))
        val recipients = navView.navDoc.recipients
        if (recipients != null) {
            for (recipient in recipients) {
                navView.addRecipient(Recipient(recipient, navView.navDoc.mustacheTemplates))
            }
        }
        val message = navView.navDoc.message
        if (message != null) {
            navView.binding.messageInput.setText(message)
        }
        if (navView.contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            Themer.themeBackground(null, navView.binding.container, NullNode.instance, ContrastModeColor.Background3)
            navView.binding.recipientsInput.setIconColor(navView.contrastModeHelper.getColor(ContrastModeColor.Foreground1, -1))
            navView.binding.recipientsInput.setTextColor(navView.contrastModeHelper.getColor(ContrastModeColor.Foreground1, -1))
            navView.binding.messageInput.applyContrastMode(navView.contrastModeHelper)
        }
        setupTextWatcher()
        navView.binding.messageInput.setListener(object : MessageComposerView.Listener {
            override fun onSendClicked() {
                if (!navView.hasRecipients()) {
                    val missingRecipientsText: String = navView.translate("please_add_recipients")
                    Toast.makeText(MainApplication.application.applicationContext, missingRecipientsText, Toast.LENGTH_LONG).show()
                    return
                }
                if (TextUtils.isEmpty(getNavView()!!.binding.messageInput.editText.text.toString())) {
                    val missingMessageText: String = navView.translate("no_message_text")
                    Toast.makeText(MainApplication.application.applicationContext, missingMessageText, Toast.LENGTH_LONG).show()
                    return
                }
                viewModel.sendMessage(navView.binding.messageInput.editText.text.toString(), allParticipants)
            }
        })
        subscribe()
        return navView.getContentView()
    }

    private val contrastModeHelper: ContrastModeHelper = ServiceLocator.getContrastModeHelper()
    private fun subscribe() // Handling events from the ViewModel
    {
        viewModel.errors.observe(viewLifecycleOwner) { throwable ->
            navView.showError(throwable)
        }
        viewModel.dispatching.observe(viewLifecycleOwner) {
            onMessageDispatching()
        }
        viewModel.dispatched.observe(viewLifecycleOwner) {
            onMessageDispatched()
        }
    }

    override fun onResume() // Keyboard handling
    {
        super.onResume()
        if (!navView.hasRecipients() && !navView.binding.recipientsInput.autoCompleteTextView.adapter.isEmpty && navView.binding.messageInput.editText.text.toString().isEmpty() || navView.binding.recipientsInput.autoCompleteTextView.text.toString().isNotEmpty()) {
            KeyboardUtils.showKeyboard(navView.getFragment().activity, navView.binding.recipientsInput)
        } else {
            KeyboardUtils.showKeyboard(navView.getFragment().activity, navView.binding.messageInput)
        }
    }

    override fun onReloadTriggered() {}
    private fun setupTextWatcher() { // search the server once typing in the recipients field pauses
        navView.binding.recipientsInput.autoCompleteTextView.textChanges()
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
        navView.binding.recipientsInput.setEnabled(false)
        val appScriptInfo = AppScriptInfo("chats/participants_search",
                mapOf("searchTerm" to search.orEmpty()))
        currentTask = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val recipients = ServiceLocator.getAppScriptsExecutor()
                    .executeAppScriptFlow<List<Map<String, Any>>>(appScriptInfo)
                    .onEach { recipientAdapter?.clear() }
                    .singleOrNull()
            if (recipients != null) {
                recipients.forEach { recipient ->
                    val recipient1 = Recipient(recipient, navDoc!!.mustacheTemplates)
                    if (!navView.getRecipientIds().contains(recipient1.id)) {
                        recipientAdapter?.add(recipient1)
                    }
                }
                recipientAdapter?.notifyDataSetChanged()
                recipientAdapter?.filter?.filter(null) {
                    navView.binding.recipientsInput.autoCompleteTextView.showDropDown()
                }
                navView.binding.recipientsInput.setEnabled(true)
            }
        }
    }

    private var currentTask: Job? = null
    private inner class RecipientAdapter(context: Context, resource: Int) : ArrayAdapter<Recipient>(context, resource, com.datadog.android.R.id.text) {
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
        navView.binding.messageInput.setListener(null)
        super.onDestroyView()
    }

    val previousMessageId: String
        get() = PREVIOUS_OF_1ST_MESSAGE

    val allParticipants: Map<String, String>

        get() {
            val participantsMap: MutableMap<String, String> = LinkedHashMap()
            val pid = ServiceLocator.getEventProvider().currentEvent.pid
            val user = ServiceLocator.getEventProvider().currentEvent.user
            val recipient = Recipient(user, navView.navDoc.mustacheTemplates)
            participantsMap[pid] = if (TextUtils.isEmpty(recipient.senderName)) recipient.name else recipient.senderName
            for (addedRecipient in navView.recipients) {
                participantsMap[addedRecipient.id] = addedRecipient.name
            }
            return participantsMap
        }

    fun onMessageDispatching() {
        KeyboardUtils.hideKeyboard(activity)
        val sendingText: String = navView.translate("sending_message")
        navView.binding.recipientsInput.setEnabled(false)
        navView.showSnackbar(sendingText, -2)
    }

    fun onMessageDispatched() // Clear data and show a message to user
    {
        getNavView()!!.binding.messageInput.setText("")
        navView.recipients.clear()
        navView.binding.recipientsInput.setText("")
        navView.binding.recipientsInput.setEnabled(true)
        navView.binding.recipientsInput.chipsContainer.removeAllViews()
        KeyboardUtils.showKeyboard(navView.getFragment().activity, navView.binding.recipientsInput)
        val sentText: String = navView.translate("message_sent")
        navView.showSnackbar(sentText, -1)
        val messageSentAppScript = navDoc!!.actions.onMessageSent
        if (messageSentAppScript != null) {
            try {
                ServiceLocator.getAppScriptsExecutor()
                        .executeAppScript(messageSentAppScript)
            } catch (e: IOException) {
                ErrorReporter.report(e)
            }
        } else {
            closeFragment()
        }
    }

    private fun closeFragment() {
        findNavController().AudioAttributesImplApi26Parcelizer()
    }

    companion object {
        protected const val SEARCH_DELAY_MILLIS: Long = 1000
        var PREVIOUS_OF_1ST_MESSAGE: String = "root"
        val mApp: MainApplication = MainApplication.getInstance()
    }
}
