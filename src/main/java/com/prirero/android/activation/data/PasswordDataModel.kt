/*
 * Lets callers pass only user input: each method builds an ApiKey from the matching ApiConfig key
 * and forwards it with the arguments to the data source, returning that source's LiveData as is.
 */
package com.prirero.android.activation.data

import common.ApiConfig
import core.RemoteUrlLoader as ApiKey

class PasswordDataModel<T : PasswordDataSource>(private val dataSource: T) {

    fun changePassword(token: String, newPassword: String) = dataSource.changePassword(ApiKey(ApiConfig.changePasswordKey()), token, newPassword)

    fun checkPasswordStrength(password: String) = dataSource.checkPasswordStrength(ApiKey(ApiConfig.passwordCheckKey()), password)

    fun resetPassword(email: String, appSchemeId: String, appBranding: String) = dataSource.resetPassword(ApiKey(ApiConfig.resetPasswordKey()), email, appSchemeId, appBranding)
}
