/*
 * Marker type that adds nothing to Holder beyond a distinct name.
 */
package o

interface Mappable<T> : o.Holder<T>
