/*
 * Jackson type token for List<BlockInfo<*, *>>, keeping the generic element type for
 * deserialization.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

class BlockInfoListLoadToken : TypeReference<List<BlockInfo<*, *>>>()
