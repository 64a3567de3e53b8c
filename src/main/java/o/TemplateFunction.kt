package o

import common.CompiledTemplate

import java.io.Writer

/** The section body handed to a [TemplateFunction]. */
typealias Expression = CompiledTemplate.Fragment

/** A `{{#prirero.name}}…{{/prirero.name}}` function: gets the section body unrendered. */
interface TemplateFunction {
    fun execute(expression: Expression, context: Any, out: Writer)
}
