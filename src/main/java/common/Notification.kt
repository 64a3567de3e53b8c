/*
 * Holds a typed notification with a data map. The public constructor assigns a random UUID as a
 * private id, so equal-looking notifications still differ under equals.
 */
package common

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

data class Notification private constructor(
        val type: String,
        val data: Map<String, Any?>,
        private val id: String
) {

    constructor(type: String, data: Map<String, Any?>) : this(type, data, UUID.randomUUID().toString())

    data class ActionsElement(
            override val id: String,
            override val action: AppScriptInfo?
    ) : Element(id, action)
}
