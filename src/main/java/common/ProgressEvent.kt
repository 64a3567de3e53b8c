package common

import androidx.fragment.app.Fragment
import com.prirero.android.PrireRoActivity

/** The screen's content has loaded: the activity's loading indicator stops. */
fun Fragment.executeProgressEvent() {
    (activity as? PrireRoActivity)?.setLoading(false)
}
