/*
 * Lets Jackson read a JSON array into a List of BlockInfo<*, *>.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockInfo

public class BlockListTypeReference : TypeReference<List<BlockInfo<*, *>>>()
