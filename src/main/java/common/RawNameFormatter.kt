/*
 * Implements each NameFormatter operation by handing back its name-like argument, ignoring tags,
 * separators, units and extra arguments. Validation does nothing, and asMap returns one private
 * map.
 */
package common

/**
 * [NameFormatter] that hands back the given name, or "raw" where there is none.
 */
class RawNameFormatter : NameFormatter {

    private var map: Map<String, Any> = HashMap()

    override fun asMap(): Map<String, Any> = map

    override fun format(name: String, tags: Map<String, Any>): String = name ?: "raw"

    override fun normalize(name: String): String = name ?: "raw"

    override fun normalize(name: String, sep: String): String = name ?: "raw"

    override fun sanitize(name: String): String = name ?: "raw"

    /**
     * With a null name this returns "raw". For example, resolve(null) gives "raw" and
     * resolve("cpu") gives "cpu".
     */
    override fun resolve(name: String?): String = name ?: "raw"

    override fun validate(tags: Map<String, Any>) {
    }

    override fun canonicalId(rsrc: String, tags: Map<String, Any>): String = rsrc ?: "raw"

    override fun combine(name: String, unit: String, tags: Map<String, Any>?): String =
        name ?: "raw"

    override fun formatWith(name: String?, vararg args: Any): String =
        name ?: "raw"

    override fun fallback(tags: Map<String, Any>, flag: Boolean): String = "raw"
}
