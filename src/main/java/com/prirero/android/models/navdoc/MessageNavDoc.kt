package com.prirero.android.models.navdoc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** Nav document of the chat screens (conversation, details, new message). */
@JsonIgnoreProperties(ignoreUnknown = true)
class MessageNavDoc : HttpNavDoc() {

    @JsonProperty("chat_name")
    var chatName: String? = null

    @JsonProperty("max_users")
    var maxUsers: Int? = null

    @JsonProperty("admin_pid_list")
    var adminPidList: List<String> = emptyList()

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
