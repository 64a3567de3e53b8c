/*
 * Declares an empty sealed class, so its subclasses must stay in this package and module.
 */
package o

sealed class AbstractListAdapter
