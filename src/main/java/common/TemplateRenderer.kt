package common

import com.prirero.android.utils.DoNotRenderValues
import o.BatchFilePersistenceStrategy

/** Renders mustache templates against render values (a map such as RenderValues). */
object TemplateRenderer {

    /**
     * A null template gives "". Values that are [DoNotRenderValues] leave the template as written. A
     * template that fails to compile or render is logged and returned as written. Values are written as they are
     * (texts and targets, not HTML); the templates' own functions escape where they are asked to.
     */
    @JvmStatic
    fun render(template: String?, values: Any?): String {
        if (template == null) return ""
        if (values is DoNotRenderValues || !template.contains("{{")) return template
        return try {
            TemplateEngine.compile(template, BatchFilePersistenceStrategy.IDENTITY).execute(values)
        } catch (e: Exception) {
            Logger.error("TemplateRenderer", "Unable to render template: $template", e)
            template
        }
    }

    /** Renders a target or template of a row through the row's values. */
    @JvmStatic
    fun invokeSDKMethod(template: String?, values: Any?): String = render(template, values)
}
