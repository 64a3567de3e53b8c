package o

import com.prirero.android.models.block.SwipeAction
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.ui.inflaters.rowinfo.RowInfo
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues
import com.prirero.android.utils.image.ScaleMode

open class BaseRowInfoRenderer<I : BaseRowInfo> : BaseRowRenderer<RowInfo>() {

    override fun preCalculateRow(values: RenderValues): RowInfo {
        return fillRowInfo(values)
    }

    /**
     * Returns a plain BaseRowInfo cast to I, and createInfoObject hands it to the base renderer.
     */
    protected open fun createInfo(): I = BaseRowInfo() as I

    override fun createInfoObject(): RowInfo = createInfo()

    open fun fillRowInfo(values: RenderValues): I {
        val rowInfo: I = super.preCalculateRow(values) as I
        rowInfo.title = renderString(values, "title")
        rowInfo.subtitle = renderString(values, "subtitle")
        rowInfo.badge = renderString(values, "badge")

        rowInfo.img = renderString(values, "img")
        rowInfo.placeHolder = renderString(values, "placeholder_img")
        val imgScaleMode = renderString(values, "img_scale_mode")
        rowInfo.imageScaleMode = ScaleMode.fromString(imgScaleMode)
        rowInfo.backgroundImage = renderString(values, "background_img")
        // Only name and photo turn an empty rendered string into null; the other fields keep empty
        // strings.
        rowInfo.name = renderString(values, "name").ifEmpty { null }
        rowInfo.photoUrl = renderString(values, "photo").ifEmpty { null }

        var swipeActions = values.get("swipe_actions")

        // When the key is absent, swipeActions is left as the superclass result set it.
        if (swipeActions != null) {
            swipeActions = ObjectMapperFactory.getObjectMapper()
                .convertValue<List<SwipeAction>>(swipeActions, SwipeActionTypeReference())
            rowInfo.swipeActions = swipeActions
        }

        return rowInfo
    }
}
