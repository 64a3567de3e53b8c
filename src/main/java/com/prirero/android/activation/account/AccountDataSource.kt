package com.prirero.android.activation.account

import androidx.lifecycle.LiveData
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.models.result.NetworkResult
import core.RemoteUrlLoader

/**
 * Every call takes the endpoint's RemoteUrlLoader first. Results arrive as LiveData of NetworkResult, so
 * callers observe loading, success and error states rather than getting a value directly.
 */
interface AccountDataSource {

    fun checkExists(remoteUrlLoader: RemoteUrlLoader, email: String, schemeId: String, brandId: String): LiveData<out NetworkResult<DsPrireRoAccountExistsResponse>>

    fun singIn(remoteUrlLoader: RemoteUrlLoader, email: String, password: String, brandId: String, schemeId: String): LiveData<out NetworkResult<DsInvitationTokenResponse>>

    fun singUp(remoteUrlLoader: RemoteUrlLoader, email: String, password: String, brandId: String, schemeId: String): LiveData<out NetworkResult<DsAccountLoginSignUpResponse>>

    fun validateTokenInvitation(remoteUrlLoader: RemoteUrlLoader, emailPinRequestData: EmailPinRequestData, brandId: Int): LiveData<out NetworkResult<DsInvitationTokenResponse>>

    fun revokeTokenInvitation(remoteUrlLoader: RemoteUrlLoader, token: String): LiveData<out NetworkResult<DsPublicLoginExtraResponse>>
}
