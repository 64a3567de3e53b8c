package elements

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.AppScriptButton

internal class ModeratorButtonListType: TypeReference<List<AppScriptButton>>() {
}
