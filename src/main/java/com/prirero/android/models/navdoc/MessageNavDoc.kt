package com.prirero.android.models.navdoc

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.prirero.android.adapters.recyclerviews.ConversationRowInfoCalculator
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.AppScriptInfo
import java.io.Serializable

/** Nav document of the chat screens (conversation, details, new message). */
@JsonIgnoreProperties(ignoreUnknown = true)
class MessageNavDoc : HttpNavDoc() {

    @JsonProperty("chat_name")
    var chatName: String? = null

    @JsonProperty("max_users")
    var maxUsers: Int? = null

    @JsonProperty("admin_pid_list")
    var adminPidList: List<String> = emptyList()

    @JsonProperty("actions")
    var actions: Actions = Actions()

    @JsonProperty("enable_video_calls")
    var enableVideoCalls: Boolean = false

    /** New message: the people the message goes to at first, and its text. */
    @JsonProperty("recipients")
    var recipients: List<Map<String, Any>>? = null

    @JsonProperty("message")
    var message: String? = null

    /** Turns one message of the data source into its row. */
    @get:JsonIgnore
    val rowInfoCalculator: ConversationRowInfoCalculator
        get() = ConversationRowInfoCalculator()

    /** The app scripts the chat screens run: send, mark as read, participant actions, rename. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Actions : Serializable {
        @JsonProperty("send_button")
        var sendButton: AppScriptInfo = AppScriptInfo()

        @JsonProperty("mark_message_as_read")
        var markMessageAsRead: AppScriptInfo = AppScriptInfo()

        @JsonProperty("participant_interactions")
        var participantInteractions: AppScriptInfo? = null

        @JsonProperty("rename_chat_room")
        var renameChatRoom: AppScriptInfo? = null

        @JsonProperty("on_message_sent")
        var onMessageSent: AppScriptInfo? = null
    }

    /** A conversation as the server describes it: its title and its participants by pid. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class ConversationDetails {
        @JsonProperty("title")
        var title: String? = null

        @JsonProperty("participants")
        var participants: Map<String, ParticipantDetails> = emptyMap()
    }

    /** One participant of a conversation. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class ParticipantDetails {
        @JsonProperty("pid")
        var id: String = ""

        @JsonProperty("full_name")
        var fullName: String? = null

        @JsonProperty("description")
        var description: String? = null

        @JsonProperty("image_url")
        var imageUrl: String? = null
    }
}
