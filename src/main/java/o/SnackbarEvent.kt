/*
 * Each public construction takes a random 64-bit id from a UUID, so events with the same key
 * almost always differ.
 */
package o

import java.util.UUID

data class SnackbarEvent private constructor(
    val id: Long,
    val key: String
) {

    constructor(key: String) : this(
        UUID.randomUUID().mostSignificantBits,
        key
    )
}
