/*
 * Policy that treats no two values as equivalent and falls back to null.
 */
package o

public object NeverEqualPolicy : SizeInfo<Any?> {
    override fun equivalent(o: Any?, other: Any?) = false
    override fun fallbackValue(): Any? = null
    override fun toString(): String = "NeverEqualPolicy"
}
