package o

import androidx.paging.LoadType

/**
 * Maps [LoadType] ordinals to branch numbers for switches over the load type.
 */
public object LoadTypeWhenMappings {
    @JvmField
    public val loadTypeSwitchMap: IntArray = IntArray(LoadType.values().size).apply {
        // Only REFRESH maps to 1; other load types stay 0, matching no branch.
        this[LoadType.REFRESH.ordinal] = 1
    }
}
