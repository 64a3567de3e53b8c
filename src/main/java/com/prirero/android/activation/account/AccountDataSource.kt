package com.prirero.android.activation.account

import androidx.lifecycle.LiveData
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.models.result.NetworkResult
import common.ViewName

/**
 * Every call takes the caller's ViewName first. Results arrive as LiveData of NetworkResult, so
 * callers observe loading, success and error states rather than getting a value directly.
 */
interface AccountDataSource {

    fun checkExists(viewName: ViewName, email: String, schemeId: String, brandId: String): LiveData<out NetworkResult<DsPrireRoAccountExistsResponse>>

    fun singIn(viewName: ViewName, email: String, password: String, brandId: String, schemeId: String): LiveData<out NetworkResult<DsInvitationTokenResponse>>

    fun singUp(viewName: ViewName, email: String, password: String, brandId: String, schemeId: String): LiveData<out NetworkResult<DsAccountLoginSignUpResponse>>

    fun validateTokenInvitation(viewName: ViewName, emailPinRequestData: EmailPinRequestData, brandId: Int): LiveData<out NetworkResult<DsInvitationTokenResponse>>

    fun revokeTokenInvitation(viewName: ViewName, token: String): LiveData<out NetworkResult<DsPublicLoginExtraResponse>>
}
