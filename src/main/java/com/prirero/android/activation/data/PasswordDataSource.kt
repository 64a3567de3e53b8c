/*
 * Defines the password calls a backend source must provide (change, strength check and reset),
 * each taking an ApiKey first and returning LiveData of a NetworkResult for that call's response
 * type.
 */
package com.prirero.android.activation.data

import androidx.lifecycle.LiveData
import com.prirero.android.models.result.NetworkResult
import core.RemoteUrlLoader as ApiKey

interface PasswordDataSource {

    fun changePassword(key: ApiKey, accessToken: String, updatedPassword: String): LiveData<out NetworkResult<DsAccountLoginRecoveryResponse>>

    fun checkPasswordStrength(key: ApiKey, password: String): LiveData<out NetworkResult<DsAccountLoginPasswordCheckResponse>>

    fun resetPassword(key: ApiKey, emailAddress: String, schemeId: String, appIdentifier: String): LiveData<out NetworkResult<DsAccountLoginPasswordRecoveryResponse>>
}
