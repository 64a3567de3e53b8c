/*
 * Snapshot of the offline home screen, replaced through copy whenever a field changes.
 */
package o

import com.prirero.android.spotmanmenu.rows.Row

internal data class OfflineHomeState(
    val refreshing: Boolean,
    val bannerUrl: String,
    val navigationElements: List<Row>
)
