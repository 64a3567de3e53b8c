/*
 * Captures the same List<BlockInfo<*, *>> type as BlockListTypeReference for Jackson
 * deserialization.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

public class PlainBlockListTypeReference : TypeReference<List<BlockInfo<*, *>>>()
