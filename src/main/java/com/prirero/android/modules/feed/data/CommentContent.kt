package com.prirero.android.modules.feed.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A comment of the feed (block_feed_comment). */
@JsonIgnoreProperties(ignoreUnknown = true)
class CommentContent : TopLevelFeedContent()
