/*
 * A BlockItem given a new random UUID string and an empty sequence.
 */
package app

import java.util.UUID
import o.BlockItem

class EmptyBlockItem : BlockItem(UUID.randomUUID().toString(), emptySequence())
