package common

import java.io.StringWriter
import java.io.Writer

/**
 * A template compiled by [TemplateEngine.compile]: text, {{name}} (escaped), {{{name}}} / {{&name}}
 * (as is), {{#name}}…{{/name}} sections, {{^name}}…{{/name}} inverted sections and {{! comments}}.
 */
class CompiledTemplate internal constructor(
    private val segments: List<TemplateEngine.Segment>,
    private val escaper: o.StringTransforms.StringTransformer,
) {
    fun execute(context: Any?): String = StringWriter().also { execute(context, it) }.toString()

    fun execute(context: Any?, out: Writer) {
        TemplateEngine.run(segments, listOf(context), escaper, out)
    }

    /** The body of a section handed to a lambda or helper. */
    abstract class Section {
        /** Renders the section body against the context it was found in. */
        abstract fun execute(out: Writer)

        /** The section body as written in the template, tags unrendered. */
        abstract fun rawText(): String

        abstract fun context(): Any?

        /** The name the section was opened with. */
        abstract fun name(): String

        fun write(out: Writer) = execute(out)

        fun render(out: Writer) = execute(out)

        override fun toString(): String = rawText()
    }

    /** The fragment given to a [TemplateEngine.Lambda]; the same as a [Section]. */
    abstract class Fragment : Section()
}
