package com.prirero.android.exception

/**
 * An image (named by its uri) that could not be decoded into a bitmap.
 */
class BitmapDecoderException(uri: String) : Exception("Unable to decode bitmap from $uri")
