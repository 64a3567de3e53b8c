/*
 * Models one stored account as an immutable record in which only id is required, plus a Type enum
 * that maps a stored type string back to a constant.
 */
package com.prirero.android.domain.db.dto

data class DBAccount(
    val id: String,
    val type: Type = Type.Unknown,
    val branding: String? = null,
    val endpoint: String? = null,
    val credentials: Map<String, Any> = emptyMap(),
    val expired: Boolean = false,
    val identifier: String? = null,
    val lastInvitationRefresh: String? = null,
    val maxRefreshDelay: Long = 0,
    val metaData: String? = null,
    val token: String? = null,
) {

    /**
     * Each constant keeps the exact string form that fromValue matches against.
     */
    enum class Type(val value: String) {
        Email("email"),
        AccountLogin("account_login"),
        ThirdPartyClient("third_party_client"),
        Unknown("unknown")
        ;
        companion object {
            // Unrecognised values map to Unknown
            fun fromValue(value: String?): Type {
                // The scan is an exact, case-sensitive match, so "Email" or null finds no
                // constant.
                for (type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                return Unknown
            }
        }
    }
}
