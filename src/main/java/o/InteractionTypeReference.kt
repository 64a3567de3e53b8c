/*
 * Gives Jackson the Interaction type for converting signal maps in handleSignal.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.ui.livestream.model.Interaction

class InteractionTypeReference : TypeReference<Interaction>()
