package app

import common.ApiConfig

/** Server endpoints of the activation methods that are not part of the activation info's pages. */
object ActivationEndpoints {
    /** Where the e-mail PIN activation is requested: the server mails a PIN for the given address. */
    @JvmStatic
    fun getEmailActivationEndpoint(): String = "${ApiConfig.getBaseUrl()}/activation/email"
}
