package com.prirero.android.activation.data

import common.ApiConfig
import core.RemoteUrlLoader

/**
 * Each call wraps the matching ApiConfig key in a new RemoteUrlLoader, so callers never supply keys
 * themselves.
 */
class PasswordDataModel<T : PasswordDataSource>(private val dataSource: T) {

    fun changePassword(token: String, newPassword: String) = dataSource.changePassword(RemoteUrlLoader(ApiConfig.changePasswordKey()), token, newPassword)

    fun checkPasswordStrength(password: String) = dataSource.checkPasswordStrength(RemoteUrlLoader(ApiConfig.passwordCheckKey()), password)

    fun resetPassword(email: String, appSchemeId: String, appBranding: String) = dataSource.resetPassword(RemoteUrlLoader(ApiConfig.resetPasswordKey()), email, appSchemeId, appBranding)
}
