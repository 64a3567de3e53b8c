/*
 * Type token that lets Jackson decode JSON into conversation details objects.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc

class ConversationDetailsTypeTokenC : TypeReference<MessageNavDoc.ConversationDetails>()
