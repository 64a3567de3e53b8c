/*
 * Composable row content showing only the translated use-offline notice, looked up by key and
 * drawn in contentColor.
 */
package com.prirero.android.offline

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import common.TranslationHelper as StringResources

@Composable
internal fun RowScope.OfflineUseContent(
    resources: StringResources,
    contentColor: Color,
) {
    Text(
        text = resources.getString("offline.notification.use_offline"),
        color = contentColor,
    )
}
