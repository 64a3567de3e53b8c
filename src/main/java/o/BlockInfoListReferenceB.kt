/*
 * Jackson type token for List<BlockInfo<*, *>>, so reads produce typed block lists, not raw maps.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

class BlockInfoListReferenceB : TypeReference<List<BlockInfo<*, *>>>()
