/*
 * Fills a lazy list with the menu rows, drawing each Row type through SpotManRows. Its click
 * handlers send local broadcasts of the row targets, open the events list or start a sync.
 */
package com.prirero.android.spotmanmenu

import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.LocalContext
import com.prirero.android.functions.OpenEventsListFunction
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import common.SpotManRows

internal class SpotManListBlock(
    private val rows: List<Row>,
    private val online: Boolean,
    private val signedIn: Boolean,
    private val flags: Int,
    private val fragment: SpotManMenuComposeFragment
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val rows = rows
        // When SpotManListKeys supplies no key function, no keys are passed and items are
        // identified by position.
        val keyFn: ((Int, Row) -> Any)? = SpotManListKeys.keyFunction
        scope.items(
            rows.size,
            keyFn?.let { f -> { index: Int -> f(index, rows[index]) } },
            contentType = { null }
        ) { index ->
            val row = rows[index]
            // A footer goes on the last row and on any row followed by a sync row; rows [Item,
            // Sync, Item] get footers at indices 0 and 2 only.
            val needsFooter = index == rows.lastIndex || rows.getOrNull(index + 1) is SyncRow
            // The context is read here in the item's composable scope so the click lambdas below
            // can reach LocalBroadcastManager.
            val context = LocalContext.current
            when (row) {
                is HeaderRow -> SpotManRows.HeaderRow(row)
                is ItemRow -> SpotManRows.ItemRow(row,
                    needsFooter,
                    (!online && !row.availableOffline)
                ) {
                    // The item shows as unavailable when offline and not marked availableOffline;
                    // a click sends one broadcast per target action, and none when target is null.
                    row.target?.forEach { action ->
                        val intent = Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").apply {
                            putExtra("target", action)
                        }
                        LocalBroadcaster.getInstance(context).sendBroadcast(intent)
                    }
                }
                is ProfileRow -> SpotManRows.ProfileRow(row,
                    signedIn,
                    {
                        row.target?.forEach { action ->
                            val intent = Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").apply {
                                putExtra("target", action)
                            }
                            LocalBroadcaster.getInstance(context).sendBroadcast(intent)
                        }
                    }) {
                    // The profile row's trailing lambda opens the events list from the fragment.
                    OpenEventsListFunction().execute(fragment)
                }
                is SyncRow -> SpotManRows.SyncRow(row,
                    needsFooter) {
                    // Tapping a sync row calls the view model's sync with true.
                    fragment.viewModel.sync(true)
                }
                // Tab bar items are not rendered in this list
                is TabBarItemRow -> null
            }
        }
    }
}
