package com.prirero.android.homefeed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/** Blur radius of the feed's header image, in dp. */
const val HOME_FEED_ITEM_BACKGROUND_IMAGE_BLUR_RADIUS_DP = 8

/** The user's round avatar of [size]: the image at [avatarUrl], or the [initials] when there is none. */
@Composable
fun UserAvatar(size: Dp, painter: Painter, initials: String, avatarUrl: String?) {
    Box(Modifier.size(size).clip(CircleShape).background(Color(0xFFD8D8D8)), contentAlignment = Alignment.Center) {
        if (avatarUrl.isNullOrEmpty()) {
            Text(initials, color = Color.White)
        } else {
            Image(painter, null, Modifier.size(size), contentScale = ContentScale.Crop)
        }
    }
}

/** The image at [imageUrl], cropped to [modifier]'s bounds and blurred by [blurRadius]. */
@Composable
fun BlurImage(modifier: Modifier, imageUrl: String, blurRadius: Dp) {
    AsyncImage(imageUrl, null, modifier.blur(blurRadius), contentScale = ContentScale.Crop)
}
