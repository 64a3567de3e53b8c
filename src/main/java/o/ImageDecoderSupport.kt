package o

import android.os.Build

/**
 * Whether the platform decodes images with ImageDecoder (API 28 on).
 */
object ImageDecoderSupport {
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
