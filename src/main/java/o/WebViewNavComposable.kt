package o

import androidx.compose.runtime.Composable
import com.honda.hondaevents.R

@Composable
fun WebViewNavComposable() {
    val icon = PainterResources.load(R.drawable.ic_webcam_white)
    ImageComposables.icon(icon, null)
}
