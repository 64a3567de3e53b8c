/*
 * Draws the ic_webcam_white drawable as an Icon with no content description.
 */
package o

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.honda.hondaevents.R

@Composable
fun WebViewNavComposable() {
    val icon = painterResource(R.drawable.ic_webcam_white)
    Icon(icon, null)
}
