/*
 * Jackson type token that keeps the List<BlockInfo<*, *>> element type available to the mapper.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

class BlockInfoListReference : TypeReference<List<BlockInfo<*, *>>>()
