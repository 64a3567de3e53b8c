/*
 * Shows a feed picture loaded at its original size and cropped to a chosen aspect ratio, then
 * optionally a play icon. Two failure paths, the request's error listener and the image state
 * callback, clear one flag that is remembered per imageUrl, and clearing it removes the image. One
 * painter is shared by the image, the ratio provider and the tap action.
 */
package o

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import app.ImageLoader
import com.honda.hondaevents.R

@Composable
fun FeedImage(
    imageUrl: String,
    fullscreenUrl: String?,
    link: String?,
    aspectRatio: Float?,
    showPlay: Boolean = false
    ) {
    // Hidden once the image fails to load.
    var showImage by remember(imageUrl) { mutableStateOf(true) }
    val context = LocalContext.current
    // The url is resolved with compression off, and Size.ORIGINAL keeps full pixel dimensions, so
    // the painter's intrinsic size matches the real image when the ratio is computed.
    val requestBuilder = ImageRequest.Builder(context)
        .data(ImageLoader.resolveImageUrl(imageUrl, isCompressorEnabled = false))
        .scale(Scale.FILL)
        .size(Size.ORIGINAL)
        .listener(onError = { _, _ -> showImage = false })
    // The tap action later reads this painter's request data as the url for the fullscreen image.
    val painter = rememberAsyncImagePainter(requestBuilder.build())
    val view = LocalView.current

    if (showImage) {
        SubcomposeAsyncImage(
            model = painter.request,
            contentDescription = null,
            onState = { state ->
                if (state is AsyncImagePainter.State.Error) {
                    // The flag drops on the next recomposition, and a different imageUrl resets it
                    // to true.
                    showImage = false
                }
            }
        ) {
            // derivedStateOf reads the painter state, so the ratio updates once loading succeeds,
            // and keying on the request rebuilds it for a new request.
            val ratio by remember(painter.request) { derivedStateOf(AspectRatioProvider(painter)) }
            // Videos use 16:9, images their own ratio when wider than tall, else the given one.
            val shownRatio = when {
                !fullscreenUrl.isNullOrEmpty() -> 16f / 9f
                // With no fullscreen url, a 1200x600 image gives 2.0 and is used, while a 600x1200
                // image gives 0.5, so the passed ratio or 1 applies.
                ratio > 1f -> ratio
                else -> aspectRatio ?: 1f
            }
            SubcomposeAsyncImageContent(
                modifier = Modifier
                    .clickable(onClick = FeedImageTapAction(view, fullscreenUrl, link, painter))
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .aspectRatio(shownRatio),
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }

    // This check ignores the image flag, so the icon still shows after a load error hides the
    // image.
    if (showPlay && !fullscreenUrl.isNullOrEmpty()) {
        Icon(
            painter = painterResource(id = R.drawable.ic_play),
            contentDescription = "Play full screen video",
            modifier = Modifier
                .size(56.dp)
                .background(Color(0x61000000), CircleShape),
            tint = Color.White
        )
    }
}
