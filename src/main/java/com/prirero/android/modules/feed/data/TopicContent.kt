package com.prirero.android.modules.feed.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A topic of the feed (block_feed_topic). */
@JsonIgnoreProperties(ignoreUnknown = true)
class TopicContent : TopLevelFeedContent()
