package app

import java.util.UUID

/**
 * Each instance gets a new random id and an empty sequence.
 */
class EmptyBlockItem : BlockItem(UUID.randomUUID().toString(), emptySequence())
