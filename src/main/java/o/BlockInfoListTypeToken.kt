/*
 * Captures the full generic list type so the mapper can decode block lists.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

class BlockInfoListTypeToken : TypeReference<List<BlockInfo<*, *>>>()
