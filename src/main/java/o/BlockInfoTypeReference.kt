/*
 * Subclassing TypeReference keeps the generic type BlockInfo<*, *> at runtime, so Jackson can
 * deserialize into it.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

public class BlockInfoTypeReference : TypeReference<BlockInfo<*, *>>()
