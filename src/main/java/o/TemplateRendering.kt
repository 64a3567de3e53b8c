package o

import common.TemplateRenderer

/**
 * Renders [template] against [context], trimmed: template functions render each piece between
 * their "|" and "->" this way, so "{{user.lang}} | en" compares "en" with "en".
 */
fun render(template: String, context: Any?): String = TemplateRenderer.render(template, context).trim()
