/*
 * Jackson type token that keeps List<SwipeAction> element typing for convertValue.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.SwipeAction

internal class SwipeActionTypeReference : TypeReference<List<SwipeAction>>()
