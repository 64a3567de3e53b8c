package o

import com.prirero.android.models.AppScriptInfo

/**
 * One element of a home-feed block (its author, message, stats, a reply …), with the app script it
 * runs when tapped. Elements are found by id; the base element answers only to its own id and
 * takes no updates.
 */
abstract class FeedItem(
    open val id: String,
    open val action: AppScriptInfo?,
) {
    /** Whether this element is, or holds, the element with [elementId]. */
    open fun matches(elementId: String): Boolean = id == elementId

    /** This element with [update] applied to the element [elementId]. */
    open fun update(update: Any, elementId: String): FeedItem = this

    /** This element without the element [elementId], or null when this element itself goes. */
    open fun withoutElement(elementId: String): FeedItem? = if (id() == elementId) null else this

    /** The element's id (elements that keep their id elsewhere answer with it here). */
    open fun id(): String = id

    /** This element rebuilt from a pushed value for the element [elementId]. */
    open fun convert(elementValue: Any, elementId: String): FeedItem = this
}
