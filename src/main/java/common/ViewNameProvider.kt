package common

/**
 * A screen that names itself for RUM view tracking. A null name is used as is.
 */
interface ViewNameProvider {
    fun getViewName(): String?
}
