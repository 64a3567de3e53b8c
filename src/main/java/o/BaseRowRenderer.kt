/*
 * Base for row renderers. init keeps the document's mustache templates, and preCalculateRow builds
 * a subclass info object that carries the render values. renderString renders a template chosen by
 * key, so init must run first or the template map is still null.
 */
package o

import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.ui.inflaters.rowinfo.RowInfo
import com.prirero.android.utils.RenderValues
import common.TemplateRenderer
import o.RowPreparer as RowRenderer

abstract class BaseRowRenderer<I : RowInfo> : RowRenderer<I> {

    protected var mustacheTemplates: Map<String, Any>? = null

    override fun init(doc: RenderableNavDoc, type: RowRenderType) {
        mustacheTemplates = doc.mustacheTemplates
    }

    override fun preCalculateRow(values: RenderValues): I =
        createInfoObject().apply {
            renderValues = values
        }

    /**
     * Uses originalStr as a key into the template map, so a missing key or a map that was never
     * set passes null to TemplateRenderer.render.
     */
    protected fun renderString(values: RenderValues, originalStr: String): String =
        TemplateRenderer.render(mustacheTemplates?.get(originalStr)?.toString(), values)

    protected abstract fun createInfoObject(): I

}
