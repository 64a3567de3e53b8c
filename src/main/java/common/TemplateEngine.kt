/*
 * compile parses template text once into a Segment tree; run walks that tree against a stack of
 * contexts, writing text, resolving variables through lookup and handing sections to block. Lookup
 * reads map keys, list indices, public fields or get-prefixed getters. Parser shares pos and
 * lastClose across its recursive parse calls.
 */
package common

import o.BatchFilePersistenceStrategy
import o.StringTransforms
import o.TemplateFunction
import java.io.Writer

/**
 * Mustache templates. A section whose value is a [Lambda], [Helper] or [TemplateFunction] hands its
 * body to it unrendered, with the context the section stands in.
 */
object TemplateEngine {

    /**
     * The body is not rendered unless the implementation calls the fragment's execute. context is
     * the innermost stack entry, not the section's value.
     */
    interface Lambda {
        fun execute(reader: CompiledTemplate.Fragment, context: Any?, writer: Writer)
    }

    interface Helper {
        fun read(section: CompiledTemplate.Section, arg: Any?, output: Writer)
    }

    /**
     * parse(null) parses at top level, so an unclosed section or a stray closing tag throws
     * IllegalArgumentException here, before any rendering.
     */
    @JvmStatic
    @JvmOverloads
    fun compile(template: String, escaper: StringTransforms.StringTransformer = BatchFilePersistenceStrategy.ESCAPING): CompiledTemplate =
        CompiledTemplate(Parser(template).parse(null), escaper)

    internal sealed class Segment {
        class Text(val text: String) : Segment()
        class Variable(val name: String, val escaped: Boolean) : Segment()
        class Block(val name: String, val inverted: Boolean, val body: List<Segment>, val raw: String) : Segment()
    }

    private class Parser(val src: String) {
        var pos = 0

        fun parse(closing: String?): List<Segment> {
            val out = ArrayList<Segment>()
            while (pos < src.length) {
                val open = src.indexOf("{{", pos)
                if (open < 0) {
                    out += Segment.Text(src.substring(pos)); pos = src.length; break
                }
                if (open > pos) out += Segment.Text(src.substring(pos, open))
                val triple = src.startsWith("{{{", open)
                val end = src.indexOf(if (triple) "}}}" else "}}", open + 2)
                require(end >= 0) { "Unclosed tag at $open" }
                val tag = src.substring(open + if (triple) 3 else 2, end).trim()
                pos = end + if (triple) 3 else 2
                when {
                    triple -> out += Segment.Variable(tag, false)
                    tag.startsWith("!") -> Unit
                    tag.startsWith("&") -> out += Segment.Variable(tag.substring(1).trim(), false)
                    tag.startsWith("#") || tag.startsWith("^") -> {
                        val name = tag.substring(1).trim()
                        val start = pos
                        // The nested call consumes the body through its matching closing tag and
                        // sets lastClose to that tag's start, so raw must be cut right after it
                        // returns, before another closing tag overwrites it. For "{{#s}}ab{{/s}}",
                        // start is 6, lastClose 8, raw "ab".
                        val body = parse(name)
                        val raw = src.substring(start, lastClose)
                        out += Segment.Block(name, tag[0] == '^', body, raw)
                    }
                    tag.startsWith("/") -> {
                        // The name must match the innermost open section. At top level closing is
                        // null, so any closing tag fails.
                        require(tag.substring(1).trim() == closing) { "Unexpected closing tag $tag" }
                        lastClose = open
                        return out
                    }
                    else -> out += Segment.Variable(tag, true)
                }
            }
            require(closing == null) { "Section $closing is not closed" }
            return out
        }

        var lastClose = 0
    }

    internal fun run(segments: List<Segment>, stack: List<Any?>, escaper: StringTransforms.StringTransformer, out: Writer) {
        for (segment in segments) when (segment) {
            is Segment.Text -> out.write(segment.text)
            is Segment.Variable -> {
                // A missing or null value writes nothing; any other value, false and 0 included,
                // is written via toString.
                val value = lookup(segment.name, stack) ?: continue
                val text = value.toString()
                out.write(if (segment.escaped) escaper.transform(text) else text)
            }
            is Segment.Block -> block(segment, stack, escaper, out)
        }
    }

    private fun block(block: Segment.Block, stack: List<Any?>, escaper: StringTransforms.StringTransformer, out: Writer) {
        val value = lookup(block.name, stack)
        if (block.inverted) {
            if (isFalsey(value)) run(block.body, stack, escaper, out)
            return
        }
        val context = stack.last()
        val fragment = object : CompiledTemplate.Fragment() {
            override fun execute(out: Writer) = run(block.body, stack, escaper, out)
            override fun rawText() = block.raw
            override fun context() = context
            override fun name() = block.name
        }
        when {
            value is Lambda -> value.execute(fragment, context, out)
            value is Helper -> value.read(fragment, context, out)
            value is TemplateFunction -> value.execute(fragment, context ?: "", out)
            isFalsey(value) -> Unit
            value is Iterable<*> -> value.forEach { run(block.body, stack + listOf(it), escaper, out) }
            value is Array<*> -> value.forEach { run(block.body, stack + listOf(it), escaper, out) }
            value is Boolean -> run(block.body, stack, escaper, out)
            else -> run(block.body, stack + listOf(value), escaper, out)
        }
    }

    /**
     * "", 0 and an empty Map are not falsey, so they render the body.
     */
    private fun isFalsey(value: Any?): Boolean = value == null || value == false ||
        (value is Collection<*> && value.isEmpty()) || (value is Array<*> && value.isEmpty())

    /** Resolves a dotted name from the innermost context outwards; "." is the current context. */
    private fun lookup(name: String, stack: List<Any?>): Any? {
        if (name == ".") return stack.last()
        val parts = name.split('.')
        for (i in stack.indices.reversed()) {
            val ctx = stack[i]
            if (!has(ctx, parts[0])) continue
            var value = field(ctx, parts[0])
            // Only the first part is searched along the stack; later parts resolve from that value
            // alone, so with stack [{a: {b: 1}}, {a: {}}] "a.b" gives null.
            for (p in parts.drop(1)) value = field(value, p)
            return value
        }
        return null
    }

    /**
     * A map key holding null still counts as present and hides outer contexts, while an object
     * property that reads null falls through to them.
     */
    private fun has(ctx: Any?, key: String): Boolean = when (ctx) {
        is Map<*, *> -> ctx.containsKey(key)
        null -> false
        else -> field(ctx, key) != null
    }

    /**
     * Lists take numeric keys as indices, with out-of-range or non-numeric keys giving null. Other
     * objects try a public field, then "get" plus the capitalised key, and any exception yields
     * null.
     */
    private fun field(ctx: Any?, key: String): Any? = when (ctx) {
        null -> null
        is Map<*, *> -> ctx[key]
        is List<*> -> key.toIntOrNull()?.let { ctx.getOrNull(it) }
        else -> try {
            ctx.javaClass.getField(key).get(ctx)
        } catch (e: Exception) {
            try {
                ctx.javaClass.getMethod("get" + key.replaceFirstChar { it.uppercase() }).invoke(ctx)
            } catch (e: Exception) {
                null
            }
        }
    }
}
