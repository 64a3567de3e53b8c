/*
 * Jackson type reference holding the full conversation details type for JSON decoding.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc

class ConversationDetailsTypeTokenB : TypeReference<MessageNavDoc.ConversationDetails>()
