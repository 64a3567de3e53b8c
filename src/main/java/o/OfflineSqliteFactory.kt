/*
 * Adapts a database helper factory so each read passes its own file sources and the delegate's
 * result to onRequestSendAccessibilityEvent, and also supplies a connectivity banner composable.
 * The banner reads connection and sync state from a shared repository, picks its colour, text and
 * click action from the connection state, and spins the refresh icon while the sync state is
 * refreshing.
 */
package o

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.honda.hondaevents.R
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import kotlinx.coroutines.launch

/**
 * fileName, file and callable are all nullable and are passed through unchanged on every read.
 */
class OfflineSqliteFactory(
    private val fileName: String?,
    private val file: File?,
    private val callable: Callable<InputStream>?,
    private val delegate: describeContents.RemoteActionCompatParcelizer
) : describeContents.RemoteActionCompatParcelizer {
    /**
     * delegate.read(configuration) runs as an argument, so the delegate is called once per read,
     * before onRequestSendAccessibilityEvent.
     */
    override fun read(configuration: describeContents.write): describeContents {
        // Wraps the delegate's helper in one that first copies the prepackaged database.
        return onRequestSendAccessibilityEvent(
            configuration.read,
            fileName,
            file,
            callable,
            configuration.IconCompatParcelizer.write,
            delegate.read(configuration)
        )
    }

    companion object {
        @JvmStatic
        @Composable
        fun OfflineBanner() {
            val repo = OfflineRepositoryHolder.repo()
            // Until the flow emits, ConnectionState.Initial is used, so the banner starts in the
            // gray not-online style.
            val online by repo.isOnline.collectAsState(ConnectionState.Initial)
            // True only for Online; Initial and every other state count as not online.
            val isOnline by derivedStateOf { online == ConnectionState.Online }
            val offline by repo.isOffline.collectAsState(SyncState.Initial)

            Row(
                Modifier
                    .height(28.dp)
                    .background(Color(if (isOnline) 0xFF2DD268 else 0xFF4B4C4E))
                    .fillMaxWidth()
                    .clickable {
                        // When online, refresh(true) is launched in the launcher's own scope, so
                        // the click returns at once; when not online, repo.refresh() is called
                        // directly.
                        if (isOnline) {
                            val launcher = OfflineRepositoryHolder.refreshLauncher
                            launcher.scope.launch { launcher.refresh(true) }
                        } else {
                            repo.refresh()
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text key follows isOnline, so colour and text always change together.
                val s = LocalStrings.current
                Text(
                    s[if (isOnline) "offline.header.online" else "offline.header.offline"],
                    Modifier.padding(start = 0.dp, top = 4.dp, bottom = 4.dp, end = 16.dp),
                    Color.White,
                    14.sp,
                    fontWeight = FontWeight.Bold
                )
                // Spins the refresh icon while a refresh is running.
                val transition = rememberInfiniteTransition()
                // When not Refreshing, the target equals the initial value 0f, so the angle stays
                // 0; when Refreshing, it goes 0 to 360 in 1000 ms with linear easing, one full
                // turn per second, then repeats.
                val t by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = if (offline is SyncState.Refreshing) 360f else 0f,
                    animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing))
                )

                // The online banner shows only its text; the icon appears only when not online.
                if (!isOnline) {
                    Icon(
                        painterResource(R.drawable.ic_offline_refresh),
                        null,
                        Modifier.rotate(t),
                        Color.White
                    )
                }
            }
        }
    }
}
