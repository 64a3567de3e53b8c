package shared

/**
 * A fragment that names itself for RUM view tracking; an empty name falls back to the default.
 */
interface ViewNamed {
    val viewName: String
}
