/*
 * Models the activation configuration as Jackson-bound, Serializable classes. The root holds the
 * pages, the i18n map, both footers and the app mode flags. Each ActivationType page holds its
 * texts, flags and a form of Field entries. Unknown JSON properties are ignored on every class,
 * and every property except pages has a default, so a sparse config still binds. Type codes stay
 * raw strings. The Footer and Field enums turn them into constants with a fallback (None and
 * Textfield) instead of failing on an unknown code.
 */
package com.prirero.android.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * The activation (login) configuration served by the API or bundled as login_conf_fallback.json:
 * the landing page footers and flags, the activation pages and the i18n map their keys resolve against.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ActivationInfo : Serializable {
    /** Unset (a null field to ActivationHelper.load, which then falls back) when the config names no pages. */
    lateinit var pages: List<ActivationType>

    /**
     * Keys map to values of any JSON type. The map stays empty when the config has no i18n.
     */
    @JvmField
    var i18n: Map<String, Any> = emptyMap()

    /**
     * With no left_footer in the JSON, this is an empty Footer whose null type resolves to None.
     * The same holds for rightFooter.
     */
    @JvmField
    @JsonProperty("left_footer")
    var leftFooter: Footer = Footer()

    @JvmField
    @JsonProperty("right_footer")
    var rightFooter: Footer = Footer()

    @JvmField
    @JsonProperty("show_foss")
    var showFoss: Boolean = false

    @JvmField
    @JsonProperty("universal_app_mode")
    var universalAppMode: Boolean = false

    @JvmField
    @JsonProperty("public_app")
    var publicApp: Boolean = false

    /**
     * Null unless the config gives a public_app_url.
     */
    @JvmField
    @JsonProperty("public_app_url")
    var publicAppUrl: String? = null

    /**
     * Each constant pairs with the id string of a page's type field. This enum defines no lookup
     * from a string, so callers compare against id themselves.
     */
    enum class Type(val id: String) {
        AccountLogin("account_login"),
        PublicLogin("public_login"),
        Standard("standard"),
        ThirdPartyLogin("third_party_login"),
        Sso("sso"),
        StandardPlus("standard_plus"),
        PublicApp("public_app"),
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Footer : Serializable {
        var title: String? = null
        var type: String? = null
        var email: String? = null
        var subject: String? = null
        var body: String? = null
        var url: String? = null

        /**
         * Matching is exact and case-sensitive: "email" gives Email, while "Email", null or an
         * unknown code gives None.
         */
        fun getType(): FooterType = FooterType.fromString(type)

        enum class FooterType(val id: String) {
            Email("email"),
            Url("url"),
            None("none"),
            ;

            companion object {
                fun fromString(value: String?): FooterType = values().firstOrNull { it.id == value } ?: None
            }
        }
    }

    /**
     * One entry of a Field's values list: a text and value pair, both nullable.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Value : Serializable {
        var text: String? = null
        var value: String? = null
    }

    /**
     * Fields are compared by order alone. Order 2 sorts before 5, and two fields with equal order
     * compare as 0, whatever their other properties.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Field : Comparable<Field>, Serializable {
        var type: String? = null
        var label: String = ""
        var placeholder: String = ""
        var values: List<Value> = emptyList()
        var optional: Boolean = false
        /**
         * Defaults to 0, so a field with no order sorts before every field with a positive order.
         */
        var order: Int = 0

        override fun compareTo(other: Field): Int = order.compareTo(other.order)

        /**
         * fromString is case-sensitive and falls back to Textfield, so a null or unknown code such
         * as "date" is treated as Textfield.
         */
        enum class FieldType(val id: String) {
            Textfield("textfield"),
            Number("number"),
            Password("password"),
            Email("email"),
            Select("select"),
            ;

            companion object {
                /**
                 * JvmStatic lets Java call FieldType.fromString directly, without going through
                 * Companion.
                 */
                @JvmStatic
                fun fromString(value: String?): FieldType = values().firstOrNull { it.id == value } ?: Textfield
            }
        }
    }

    /** One activation page (one way to activate) with its texts and form. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class ActivationType : Serializable {
        var type: String? = null
        var title: String? = null
        var text: String? = null
        var endpoint: String? = null
        /**
         * Keyed by the member names of the JSON form object. Field.compareTo sorts by order, not
         * by map position.
         */
        var form: Map<String, Field> = emptyMap()
        @JsonProperty("notices_html") var noticesHtml: String? = null
        /**
         * This flag and hideLegals are false when the page leaves them out.
         */
        @JsonProperty("require_legal_consent") var requireLegalConsent: Boolean = false
        @JsonProperty("hide_legals") var hideLegals: Boolean = false
        @JsonProperty("manual_login") var manualLogin: String? = null
        @JsonProperty("pax_field") var paxField: String? = null
        /**
         * This and the properties below are optional labels and messages for the page, null when
         * the config leaves them out. Each binds to the snake_case name in its annotation.
         */
        @JsonProperty("activation_button_title") var activationButtonTitle: String? = null
        @JsonProperty("activation_list_title") var activationListTitle: String? = null
        @JsonProperty("continue_label") var continueLabel: String? = null
        @JsonProperty("login_button_title") var loginButtonTitle: String? = null
        @JsonProperty("sign_up_button_title") var signUpButtonTitle: String? = null
        @JsonProperty("email_placeholder") var emailPlaceholder: String? = null
        @JsonProperty("email_description") var emailDescription: String? = null
        @JsonProperty("password_placeholder") var passwordPlaceholder: String? = null
        @JsonProperty("password_label") var passwordLabel: String? = null
        @JsonProperty("confirm_password_label") var confirmPasswordLabel: String? = null
        @JsonProperty("hint_password_key") var hintPasswordKey: String? = null
        @JsonProperty("forgotten_password_label") var forgottenPasswordLabel: String? = null
        @JsonProperty("account_login_wrong_password") var accountLoginWrongPassword: String? = null
        @JsonProperty("magic_link_title") var magicLinkTitle: String? = null
        @JsonProperty("email_resend_dialog_title") var emailResendDialogTitle: String? = null
        @JsonProperty("email_resend_dialog_message") var emailResendDialogMessage: String? = null
        @JsonProperty("email_form_update_title") var emailFormUpdateTitle: String? = null
        @JsonProperty("email_form_create_title") var emailFormCreateTitle: String? = null
        @JsonProperty("confirmation_title") var confirmationTitle: String? = null
        @JsonProperty("confirmation_text") var confirmationText: String? = null
        @JsonProperty("confirmation_secondary_text") var confirmationSecondaryText: String? = null
        @JsonProperty("confirmation_secondary_button_title") var confirmationSecondaryButtonTitle: String? = null
        @JsonProperty("confirmation_open_email_button") var confirmationOpenEmailButton: String? = null
        @JsonProperty("sign_up_confirmation_title") var signUpConfirmationTitle: String? = null
        @JsonProperty("sign_up_confirmation_text") var signUpConfirmationText: String? = null
        @JsonProperty("sign_up_confirmation_secondary_text") var signUpConfirmationSecondaryText: String? = null
        @JsonProperty("sign_up_confirmation_secondary_button_title") var signUpConfirmationSecondaryButtonTitle: String? = null
        @JsonProperty("sign_up_confirmation_open_email_button") var signUpConfirmationOpenEmailButton: String? = null
        @JsonProperty("password_reset_confirmation_title") var passwordResetConfirmationTitle: String? = null
        @JsonProperty("password_reset_confirmation_text") var passwordResetConfirmationText: String? = null
        @JsonProperty("password_reset_confirmation_secondary_text") var passwordResetConfirmationSecondaryText: String? = null
        @JsonProperty("password_reset_confirmation_secondary_button_title") var passwordResetConfirmationSecondaryButtonTitle: String? = null
        @JsonProperty("password_reset_confirmation_open_email_button") var passwordResetConfirmationOpenEmailButton: String? = null
    }
}
