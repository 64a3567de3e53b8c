package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame a video call tile puts a participant's video view in (VideoCallItem.applyZOrder). */
class VideoContainerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
