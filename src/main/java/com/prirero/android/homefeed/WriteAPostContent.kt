/*
 * Renders the write-a-post prompt as a translated label in the theme's primary color, inside a
 * Compose column.
 */
package com.prirero.android.homefeed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Being a column-scoped composable lambda lets an instance be passed wherever column content is
 * expected.
 */
class WriteAPostContent(
    private val fragment: HomeFeedComposeFragment,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun ColumnScope.invoke() {
        Text(
            text = fragment.trHelper.translate("feed.post"),
            color = Color(fragment.themeHelper.primaryColor()),
        )
    }
}
