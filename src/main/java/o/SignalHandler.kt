/*
 * Base for handlers that must implement handle and check for signals.
 */
package o

abstract class SignalHandler private constructor() {

    constructor(marker: Byte) : this()

    abstract fun handle(signal: Signal): Boolean

    abstract fun check(): Boolean
}
