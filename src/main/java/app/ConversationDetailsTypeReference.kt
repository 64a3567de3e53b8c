/*
 * A second Jackson type token for conversation details, declared separately.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc

class ConversationDetailsTypeReference : TypeReference<MessageNavDoc.ConversationDetails>()
