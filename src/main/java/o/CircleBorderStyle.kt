/*
 * Describes a circle border by stroke width in dp and colour, defaulting to 2 dp and black.
 */
package o

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

data class CircleBorderStyle(@Dimension val strokeWidthInDp: Int = 2, @ColorInt val borderColor: Int = Color.BLACK)
