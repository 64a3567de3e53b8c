package o

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The note screen's bar naming the note's parent (its icon and title views are children). */
class ParentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
