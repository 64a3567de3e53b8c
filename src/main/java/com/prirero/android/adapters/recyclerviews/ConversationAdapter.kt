package com.prirero.android.adapters.recyclerviews

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.honda.hondaevents.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo
import java.io.IOException
import java.util.HashMap
import androidx.constraintlayout.widget.ConstraintLayout as BindingRootView
import androidx.core.content.ContextCompat as ColorResolver
import app.AppDependencies
import app.MessageViewModel as ConversationViewModel
import common.Logger as ErrorLogger
import common.TranslationHelper
import common.ViewVisibility as UserActionTracker

class ConversationAdapter(
        doc: MessageNavDoc,
        private val viewModel: ConversationViewModel,
        private val participantsPidAndNames: Map<String, String>,
        private val contrastModeHelper: ContrastModeHelper = AppDependencies.contrastModeHelper
) : RecyclerModelAdapter<ConversationAdapter.ConversationViewHolder>(doc) {

    companion object {
        protected val TAG: String = ConversationAdapter::class.java.simpleName

        private const val IN_PROGRESS = "in_progress"
        private const val UNREAD = "unread"
        const val UNREAD_VALUE = UNREAD
        const val READ_VALUE = "read"
    }

    private val SENDING_KEY = "newmessage_nav.sending"

    class ConversationViewHolder(
            itemView: View
    ) : RecyclerModelAdapter.ViewHolder(itemView) {
        val chatRow: BindingRootView = itemView.findViewById<BindingRootView>(R.id.chat_row)!!
        val body: TextView = itemView.findViewById<TextView>(R.id.body)!!
        // The body's own size and colours, which notices change; themeView gives them back to a reused view.
        val bodyTextSize = body.textSize
        val bodyTextColors: ColorStateList = body.textColors
        val time: TextView = itemView.findViewById<TextView>(R.id.time)!!
        val button: MaterialButton = itemView.findViewById<MaterialButton>(R.id.join_video_chat)!!

        init {
            button.text = TranslationHelper.getInstance().translate(
                "video_calls.labels.join"
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ConversationViewHolder {
        // conversation row layout
        val view = LayoutInflater.from(viewGroup.context).inflate(2131624364, viewGroup, false)
        return ConversationViewHolder(view)
    }

    /**
     * Each row is laid out against its neighbours. At the list edges an empty ConversationRowInfo
     * stands in, so the first row always differs in pid from its "previous" row.
     */
    override fun onBindViewHolder(conversationViewHolder: ConversationViewHolder, i: Int) {
        val data = list[i]
        val previousData = if (i != 0) list[i - 1] else ConversationRowInfo()
        val nextData = if (i != lastPosition) list[
            i + 1
        ] else ConversationRowInfo()

        setupViews(conversationViewHolder, data, previousData, nextData)
        themeView(
                conversationViewHolder, data, data.pid != previousData.pid || isNotification(data) || isNotification(previousData)
        )
    }

    fun setupViews(
            conversationViewHolder: ConversationViewHolder,
            data: ConversationRowInfo,
            previousData: ConversationRowInfo,
            nextData: ConversationRowInfo
    ) {

        if (data.status == UNREAD) {
            try {
                // markAsRead switches the status to IN_PROGRESS before the script runs, so
                // rebinding the same row does not send the read request again.
                markAsRead(data)
            } catch (e: IOException) {
                ErrorLogger.log(e)
            }

        }

        UserActionTracker.hide(conversationViewHolder.button)

        val mine = isMessageMine(data)
        // A run of messages from one pid shows the author name only on its first row. It starts
        // over after any notification row.
        val conversationStarted = data.pid != previousData.pid || isNotification(previousData)
        val notification = isNotification(data)
        val authorName = participantsPidAndNames[data.pid]
        // Only other participants' messages get a name header. If the pid has no entry in
        // participantsPidAndNames, the plain text is shown through the last branch.
        if (!notification && !mine && authorName != null) {
            val builder = SpannableStringBuilder()
            if (conversationStarted) {
                builder.append(authorName)
                // Bold covers only the name characters. The newline and message text added after
                // it stay regular.
                builder.setSpan(
                        StyleSpan(Typeface.BOLD), 0, authorName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append("\n")
            }
            builder.append(data.text)
            conversationViewHolder.body.text = builder
        } else if (isDateNotification(data)) {
            conversationViewHolder.body.text = data.dateText
        } else if (isSystemNotification(data)) {
            conversationViewHolder.body.text = data.systemText
        } else {
            conversationViewHolder.body.text = data.text
        }

        if (!notification) {
            if (!data.isSending) {
                conversationViewHolder.time.text = data.time
            } else {
                var sending = TranslationHelper.getInstance().translate(SENDING_KEY)
                if (sending == SENDING_KEY) {
                    sending = TranslationHelper.getInstance().translate(SENDING_KEY)
                }
                conversationViewHolder.time.text = sending
            }
        }

        // The time shows only on the last of consecutive rows with the same time, or while
        // sending. The last row compares against the empty placeholder's time.
        val sameTimeHasNext = data.time == nextData.time
        UserActionTracker.setVisible(
                conversationViewHolder.time, !notification && (!sameTimeHasNext || data.isSending)
        )
    }

    /**
     * Views are recycled, so this first resets the top margin, body text size, colour, gravity, background and shadow, drawables and time weight, then
     * sets each notification kind.
     */
    fun themeView(
            conversationViewHolder: ConversationViewHolder,
            data: ConversationRowInfo,
            distinctSpacing: Boolean
    ) {
        super.themeView(conversationViewHolder, data)

        val directives = getRowDirectives()
        val bodyParams = conversationViewHolder.body.layoutParams as BindingRootView.LayoutParams
        val bodyContainerParams = conversationViewHolder.chatRow.layoutParams as BindingRootView.LayoutParams
        // Dimensions are converted from dp using the system density. For example, at density 2.0
        // the two paddings come to 32 and 16 px.
        val horizontalPadding = (16 * Resources.getSystem().displayMetrics.density).toInt()
        val verticalPadding = (8 * Resources.getSystem().displayMetrics.density).toInt()
        bodyContainerParams.topMargin = verticalPadding
        conversationViewHolder.body.setTextSize(TypedValue.COMPLEX_UNIT_PX, conversationViewHolder.bodyTextSize)
        conversationViewHolder.body.setTextColor(conversationViewHolder.bodyTextColors)
        conversationViewHolder.body.gravity = Gravity.TOP or Gravity.START
        conversationViewHolder.body.background = null
        conversationViewHolder.body.setShadowLayer(0f, 0f, 0f, 0)
        conversationViewHolder.body.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        conversationViewHolder.body.compoundDrawablePadding = (8 * Resources.getSystem().displayMetrics.density).toInt()
        val timeParams = conversationViewHolder.time.layoutParams as? BindingRootView.LayoutParams
        timeParams?.horizontalWeight = 0f

        if (isNotification(data)) {
            bodyContainerParams.horizontalWeight = 0.5f

            conversationViewHolder.body.textSize = 12f

            if (isChatNotification(data)) {
                // A call notification that starts a new group gets the larger 16dp gap instead of
                // 8dp.
                bodyContainerParams.topMargin = if (!distinctSpacing) verticalPadding else horizontalPadding

                buildConversationMessage(conversationViewHolder, data, bodyContainerParams)

                if (isMessageMine(data)) {
                    conversationViewHolder.body.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_webcam_white, 0, 0, 0
                    )
                } else {
                    conversationViewHolder.body.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_webcam_black, 0, 0, 0
                    )
                }

                // The join button appears only on a callstart row, and only when the view model
                // allows joining and the row carries a call button.
                UserActionTracker.setVisible(
                    conversationViewHolder.button,
                    isChatStart(data) && viewModel.isLive && data.hasCallButton
                )
                // The listener is replaced on every bind, so a recycled holder never keeps an
                // older row's action.
                conversationViewHolder.button.setOnClickListener {
                    viewModel.signalLogger.call()
                }
            } else if (isDateNotification(data)) {
                conversationViewHolder.chatRow.background = null

                bodyContainerParams.topMargin = horizontalPadding

                (conversationViewHolder.time.layoutParams as? BindingRootView.LayoutParams)?.horizontalWeight =
                    0.5f
            } else if (isSystemNotification(data)) {
                conversationViewHolder.body.setTextColor(Color.WHITE)

                conversationViewHolder.chatRow.background = ColorResolver.getDrawable(
                    conversationViewHolder.itemView.context, R.drawable.shape_chat_bubble_notification
                )

                Themer.applyTextStyle("chat_notifications", conversationViewHolder.body, directives, null)
            }
        } else {
            buildConversationMessage(conversationViewHolder, data, bodyContainerParams)
        }

        // Layout params are assigned back so the margin and weight changes made above take effect.
        conversationViewHolder.body.layoutParams = bodyParams
        conversationViewHolder.chatRow.layoutParams = bodyContainerParams

        // maximum width of a message body
        val maxWidth = getResources(conversationViewHolder).getDimension(2131165475).toInt()
        conversationViewHolder.body.maxWidth = maxWidth
    }

    private fun buildConversationMessage(
        holder: ConversationViewHolder,
        info: ConversationRowInfo,
        layoutParams: BindingRootView.LayoutParams
    ) {
        holder.body.autoLinkMask = Linkify.ALL

        // Any appearance other than Default tints the bubble and replaces the text and link colors
        // with the contrast palette.
        val isContrastMode = contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default
        var foregroundColor: Int

        if (isMessageMine(info)) {
            holder.chatRow.background =
                ColorResolver.getDrawable(holder.itemView.context, R.drawable.shape_chat_bubble_mine)
                    ?.also {
                        if (isContrastMode) {
                            it.mutate().setTint(
                                contrastModeHelper.getColor(ContrastModeColor.Background2)
                            )
                        }
                    }
            foregroundColor =
                if (isContrastMode) {
                    contrastModeHelper.getColor(ContrastModeColor.Foreground1)
                } else {
                    // text color of own messages
                    ColorResolver.getColor(holder.itemView.context, 2131099725)
                }
        } else {
            holder.chatRow.background =
                ColorResolver.getDrawable(holder.itemView.context, R.drawable.shape_chat_bubble_others)
                    ?.also {
                        if (isContrastMode) {
                            it.mutate().setTint(
                                contrastModeHelper.getColor(ContrastModeColor.Background2)
                            )
                        }
                    }
            foregroundColor =
                if (isContrastMode) {
                    contrastModeHelper.getColor(ContrastModeColor.Foreground1)
                } else {
                    // text color of other participants' messages
                    ColorResolver.getColor(holder.itemView.context, 2131099723)
                }
        }

        holder.body.setTextColor(foregroundColor)
        // This weight is the only layout difference between own messages (1) and others' messages
        // (0).
        layoutParams.horizontalWeight = if (isMessageMine(info)) 1f else 0f

        val linkBodyColor =
            if (isContrastMode) {
                contrastModeHelper.getColor(ContrastModeColor.Primary)
            } else if (isMessageMine(info)) {
                -0x1
            } else {
                -0x1000000
            }
        holder.body.setLinkTextColor(linkBodyColor)
    }

    fun getResources(conversationViewHolder: ConversationViewHolder): Resources {
        return conversationViewHolder.itemView.context.resources
    }

    private val myPid: String
        get() {
            // With no current event, myPid is empty. Any row whose pid is also empty then counts
            // as mine.
            val state =
                if (AppDependencies.spanEventMapper.isEventSet) AppDependencies.spanEventMapper else null
            return state?.event?.pid ?: ""
        }

    private fun isMessageMine(data: ConversationRowInfo): Boolean {
        return myPid == data.pid
    }

    /**
     * A row counts as a notification when it has date or system text, whatever its type.
     */
    private fun isNotification(data: ConversationRowInfo): Boolean {
        return !TextUtils.isEmpty(data.dateText) || !TextUtils.isEmpty(data.systemText)
    }

    private fun isDateNotification(data: ConversationRowInfo): Boolean {
        return !TextUtils.isEmpty(data.dateText)
    }

    private fun isSystemNotification(data: ConversationRowInfo): Boolean {
        return !TextUtils.isEmpty(data.systemText)
    }

    private fun isChatNotification(data: ConversationRowInfo): Boolean {
        return data.type == "callstart" || data.type == "callstop" || data.type == "calljoin" || data.type == "callpart"
    }

    private fun isChatStart(data: ConversationRowInfo): Boolean {
        return data.type == "callstart"
    }

    @Throws(IOException::class)
    private fun markAsRead(conversationData: ConversationRowInfo) {
        // The status changes before the request, so a failed request leaves the row IN_PROGRESS
        // and it is not retried on rebind.
        conversationData.status = IN_PROGRESS
        val messageId = conversationData.messageId
        val conversationId = conversationData.conversationId
        markAsRead(messageId, conversationId)
    }

    @Throws(IOException::class)
    private fun markAsRead(messageId: String, conversationId: String) {
        val messageReadInfo = HashMap<String, String>()
        messageReadInfo["parent_mail"] = messageId
        messageReadInfo["conversation_id"] = conversationId

        runMarkMessageReadAppScript(messageReadInfo)
    }

    private fun runMarkMessageReadAppScript(messageReadInfo: Map<String, Any>) {
        val actions = (this.navDoc as MessageNavDoc).actions
        val action = actions.markMessageAsRead
        val params = AppScriptInfo.clone(action).params ?: HashMap()
        params["messageReadInfo"] = messageReadInfo
        params["version"] = 4
        action.params = params
        // Script failures are only logged, so binding the row carries on.
        try {
            val appScriptsExecutor = AppDependencies.appScriptsExecutor
            appScriptsExecutor.executeAppScript(action)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

    }

    /**
     * Rows without a messageId are ignored. A known messageId replaces its row in place.
     */
    fun addMessage(newRowInfo: ConversationRowInfo) {
        if (TextUtils.isEmpty(
                newRowInfo.messageId
            )
        ) {
            return
        }
        val actualIndex = list.indexOfFirst { it.messageId == newRowInfo.messageId }
        if (actualIndex != -1) {
            replaceItem(newRowInfo, actualIndex)
        } else {

            // The new row goes before the first row with a greater sortKey. Equal keys land after
            // the existing rows, and the row is appended when no key is greater.
            val targetIndex = list.indexOfFirst {
                it.sortKey > newRowInfo.sortKey
            }
            addItem(targetIndex.takeIf { it != -1 } ?: list.size, newRowInfo)
        }
    }

    val lastItem: ConversationRowInfo?
        get() {
            if (isEmpty()) {
                return null
            }
            return getItem(lastPosition) as ConversationRowInfo
        }
}
