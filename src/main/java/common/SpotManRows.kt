/*
 * Maps each row model onto one shared MenuRow layout, choosing which title and image fields to
 * show; headers and the profile subtitle are plain Text. No state is kept: footer gaps, the
 * disabled look and taps all come from each call's arguments.
 */
package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.spotmanmenu.rows.TabBarItemRow

/**
 * The menu rows as Compose content (SpotMan menu and offline home): icon and title, tappable unless
 * disabled (drawn faded), with a footer gap under the last row of a group.
 */
object SpotManRows {

    @Composable
    fun HeaderRow(row: HeaderRow) {
        Text(row.title.orEmpty(), Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 13.sp)
    }

    /** The profile: photo (unless disabled), name and subtitle open the profile; signed in, "switch event" opens the events list. */
    @Composable
    fun ProfileRow(row: ProfileRow, signedIn: Boolean, onClick: () -> Unit, onSwitchEvent: () -> Unit) {
        Column {
            // The name falls back to the title. disableUserPhoto hides the image even when
            // photoUrl is set; otherwise photoUrl is tried before imageUrl. This row is never
            // disabled and has no footer.
            MenuRow(row.name ?: row.title, if (row.disableUserPhoto) null else row.photoUrl ?: row.imageUrl, false, false, onClick)
            if (!row.subtitle.isNullOrEmpty()) {
                Text(row.subtitle, Modifier.padding(horizontal = 16.dp), fontSize = 13.sp)
            }
            if (signedIn) {
                // The switch-event row has no icon and carries the group's footer gap.
                MenuRow(row.title, null, true, false, onSwitchEvent)
            }
        }
    }

    /** The sync row: its title with the time of the last sync; a tap syncs again. */
    @Composable
    fun SyncRow(row: SyncRow, needsFooter: Boolean, onClick: () -> Unit) =
        MenuRow(listOfNotNull(row.title, row.time).joinToString(" "), row.syncingImage, needsFooter, false, onClick)

    /**
     * Prefers iconUrl over imageUrl. An empty iconUrl is kept rather than falling back, and then
     * MenuRow draws no icon.
     */
    @Composable
    fun ItemRow(row: ItemRow, needsFooter: Boolean, disabled: Boolean, onClick: () -> Unit) =
        MenuRow(row.title, row.iconUrl ?: row.imageUrl, needsFooter, disabled, onClick)

    @Composable
    fun TabBarItemRow(row: TabBarItemRow, needsFooter: Boolean, disabled: Boolean, onClick: () -> Unit) =
        MenuRow(row.title, row.iconUrl ?: row.imageUrl, needsFooter, disabled, onClick)

    @Composable
    private fun MenuRow(title: String?, iconUrl: String?, needsFooter: Boolean, disabled: Boolean, onClick: () -> Unit) {
        Column {
            // clickable sits before padding, so the padded edges count as part of the tap target;
            // a disabled row ignores taps and draws at 40% opacity.
            Row(
                Modifier.fillMaxWidth().clickable(enabled = !disabled, onClick = onClick)
                    .alpha(if (disabled) 0.4f else 1f).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no URL neither the image nor its 16dp gap is drawn, so the title starts at
                // the row's left padding.
                if (!iconUrl.isNullOrEmpty()) {
                    // Loaded asynchronously by Coil; no content description is given.
                    Image(rememberAsyncImagePainter(iconUrl), null, Modifier.size(24.dp))
                    Spacer(Modifier.width(16.dp))
                }
                Text(title.orEmpty())
            }
            if (needsFooter) {
                // The gap lies outside the clickable Row, so it takes no taps.
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
