package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.honda.hondaevents.R
import common.TranslationHelper

/**
 * The notice over an answered poll waiting for its results: the check icon and the "loading" text, on a rounded
 * background 16 dp below the top (padding before the background leaves a gap outside the colour, after it insets the
 * content).
 */
@Composable
fun PollLoadingContent(resource: TranslationHelper) {
    // Without a translation for this key, the loading text is whatever translate returns.
    val value = resource.translate("live-stream.polling.loading")
    Row(
        Modifier.fillMaxWidth().padding(top = 16.dp).heightIn(min = 44.dp)
            .background(colorResource(2131099800), RoundedCornerShape(8.dp)).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.ic_polling_correct), "")
        Spacer(Modifier.width(8.dp))
        Text(value, color = Color(0xFF4A4A4A))
    }
}
