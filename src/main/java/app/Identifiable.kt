package app

import java.util.UUID

sealed class Identifiable(@JvmField val id: Long) {
    constructor(): this(UUID.randomUUID().mostSignificantBits)
}
