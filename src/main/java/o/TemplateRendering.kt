package o

import common.TemplateRenderer

/** Renders [template] against [context]. */
fun render(template: String, context: Any?): String = TemplateRenderer.render(template, context)
