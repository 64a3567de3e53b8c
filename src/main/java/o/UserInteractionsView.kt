package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The video call screen's strip above its buttons (fragment_video_call's user_interactions); the code puts nothing in it. */
class UserInteractionsView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
