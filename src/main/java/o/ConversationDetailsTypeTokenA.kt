/*
 * Jackson type reference that keeps the generic conversation details type for decoding.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc

class ConversationDetailsTypeTokenA : TypeReference<MessageNavDoc.ConversationDetails>()
