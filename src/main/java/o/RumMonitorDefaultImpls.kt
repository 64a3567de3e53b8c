/*
 * Abstract base whose only public constructor chains through two private constructors.
 */
package o

import java.util.UUID

abstract class RumMonitorDefaultImpls private constructor(marker: Byte) {
    private constructor(id: String) : this(0.toByte())

    constructor() : this(UUID.randomUUID().toString())
}
