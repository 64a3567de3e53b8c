package com.prirero.android.modules.feed.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/** The feed (channel) a topic or comment was posted in. */
@JsonIgnoreProperties(ignoreUnknown = true)
class FeedChannel : Serializable
