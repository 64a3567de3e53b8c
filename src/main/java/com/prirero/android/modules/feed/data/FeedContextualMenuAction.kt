package com.prirero.android.modules.feed.data

import core.ContextualMenu

/** One entry of a feed item's contextual menu: its label and the app script it runs. */
typealias FeedContextualMenuAction = ContextualMenu.Action
