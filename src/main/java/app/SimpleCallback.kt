/*
 * Declares a single callback with no arguments and no result.
 */
package app

interface SimpleCallback {
    fun call()
}
