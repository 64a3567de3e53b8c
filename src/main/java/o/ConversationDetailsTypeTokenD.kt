/*
 * Jackson type reference for conversation details, used by the cached, observed load path.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.navdoc.MessageNavDoc

class ConversationDetailsTypeTokenD : TypeReference<MessageNavDoc.ConversationDetails>()
