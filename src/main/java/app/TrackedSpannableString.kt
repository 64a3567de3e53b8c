/*
 * Extends SpannableString to keep its own record of each span set on it with the range given, so
 * URL spans can later be pulled out as link records.
 */
package app

import android.text.SpannableString
import android.text.style.URLSpan
import o.LinkInfo as UrlLink

/**
 * A Spannable class that allows us to retrieve all current spans.
 */
internal class TrackedSpannableString
/**
 * @param source The raw text to be spanned.
 */
    (source: CharSequence) : SpannableString(source) {

    private val spans = mutableListOf<SpanInfo>()

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        // Drops every record matching the span by equality, so a span set more than once is fully
        // removed.
        spans.removeAll { it.span == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        // Appends the range passed in; setting the same span again adds a second record rather
        // than updating the first.
        spans.add(SpanInfo(what, start, end))
    }

    private inner class SpanInfo(val span: Any?, val start: Int, val end: Int)

    companion object {
        @JvmStatic
        fun findUrlLinks(spannable: TrackedSpannableString): List<UrlLink> {
            // Links come out in the order their spans were set, using the recorded ranges.
            return spannable.spans
                    .filter { it.span is URLSpan }
                    .map { UrlLink((it.span as URLSpan).url, it.start, it.end) }
        }
    }

}
