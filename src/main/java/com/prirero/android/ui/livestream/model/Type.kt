package com.prirero.android.ui.livestream.model

/** What a poll asks for: a choice among its answers, or words for a word cloud. */
enum class Type { MULTIPLE_CHOICE, WORD_CLOUD }
