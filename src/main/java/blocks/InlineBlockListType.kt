package blocks

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.modules.feed.InlineBlockInfo

class InlineBlockListType : TypeReference<List<InlineBlockInfo>>()
