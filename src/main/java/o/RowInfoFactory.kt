package o

import com.prirero.android.helpers.CouchTyper
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.ui.inflaters.rowinfo.BaseSessionRowInfo
import com.prirero.android.utils.RenderValues

/** Row info calculator of the session rows: the base row's values plus the session's id and favourite state. */
abstract class RowInfoFactory : BaseRowInfoRenderer<BaseRowInfo>() {

    /** Fills the base row through BaseRowInfoRenderer's own fillRowInfo, so subclasses that route fillRowInfo here don't loop. */
    open fun preCalculateSessionRow(values: RenderValues): BaseSessionRowInfo {
        val info = super.fillRowInfo(values) as BaseSessionRowInfo
        info.sessionId = renderString(values, "session_id")
        info.favorite = CouchTyper.getBoolean(values["favorite"])
        return info
    }
}
