package com.prirero.android.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/** A file attached to a topic or comment of the feed. */
@JsonIgnoreProperties(ignoreUnknown = true)
class FeedAttachment : Serializable
