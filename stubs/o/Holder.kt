// Stand-in for the base of o/Mappable.kt (library type, not served).
package o

interface Holder<T>
