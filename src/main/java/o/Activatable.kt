/*
 * Declares one check for whether an implementing object is currently active.
 */
package o

interface Activatable {
    fun isActive(): Boolean
}
