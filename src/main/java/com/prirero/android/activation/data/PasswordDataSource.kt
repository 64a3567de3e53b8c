package com.prirero.android.activation.data

import androidx.lifecycle.LiveData
import com.prirero.android.models.result.NetworkResult
import core.RemoteUrlLoader

/**
 * Every request takes its own RemoteUrlLoader. Results come back as LiveData of NetworkResult, so callers
 * observe rather than block.
 */
interface PasswordDataSource {

    fun changePassword(key: RemoteUrlLoader, accessToken: String, updatedPassword: String): LiveData<out NetworkResult<DsAccountLoginRecoveryResponse>>

    fun checkPasswordStrength(key: RemoteUrlLoader, password: String): LiveData<out NetworkResult<DsAccountLoginPasswordCheckResponse>>

    fun resetPassword(key: RemoteUrlLoader, emailAddress: String, schemeId: String, appIdentifier: String): LiveData<out NetworkResult<DsAccountLoginPasswordRecoveryResponse>>
}
