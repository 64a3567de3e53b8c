/*
 * Jackson type token for reading JSON into conversation details.
 */
package app

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc

class ConversationDetailsReference : TypeReference<MessageNavDoc.ConversationDetails>()
