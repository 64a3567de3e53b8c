/*
 * Maps each account action to its AccountApi endpoint, wraps that in a ViewName loader and
 * forwards the caller's arguments to the data source. Because T is declared out, a model over a
 * concrete source can be used where AccountDataModel<AccountDataSource> is expected.
 */
package com.prirero.android.activation.account

import androidx.lifecycle.LiveData
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.models.result.NetworkResult
import app.AccountApi
import core.RemoteUrlLoader
import core.RemoteUrlLoader as ViewName

/**
 * Wraps each call to the data source with a RemoteUrlLoader for that action's endpoint. The
 * source's LiveData is returned unchanged.
 */
class AccountDataModel<out T: AccountDataSource>(private val dataSource: T) {

    /**
     * The scheme id and branding go in that order, matching the source's schemeId then brandId
     * parameters, which is the reverse of the order signIn and signUp take them.
     */
    fun checkExists(email: String, appSchemeId: String, appBranding: String): LiveData<out NetworkResult<DsPrireRoAccountExistsResponse>> {
        val viewEvent = AccountApi.checkExists()
        return dataSource.checkExists(ViewName(viewEvent), email, appSchemeId, appBranding)
    }

    fun signIn(email: String, password: String, branding: String, scheme: String): LiveData<out NetworkResult<DsInvitationTokenResponse>> {
        val viewEvent = AccountApi.signIn()
        // The source names these methods singIn and singUp, while callers of this model use signIn
        // and signUp.
        return dataSource.singIn(ViewName(viewEvent), email, password, branding, scheme)
    }

    fun signUp(email: String, password: String, branding: String, scheme: String): LiveData<out NetworkResult<DsAccountLoginSignUpResponse>> {
        val viewEvent = AccountApi.signUp()
        return dataSource.singUp(ViewName(viewEvent), email, password, branding, scheme)
    }

    fun revokeTokenInvitation(token: String): LiveData<out NetworkResult<DsPublicLoginExtraResponse>> {
        val viewEvent = AccountApi.tokenRevoke()
        return dataSource.revokeTokenInvitation(ViewName(viewEvent), token)
    }

    fun validateTokenInvitation(emailPinRequestData: EmailPinRequestData, pageIndex: Int): LiveData<out NetworkResult<DsInvitationTokenResponse>> {
        val viewEvent = AccountApi.tokenValidate()
        return dataSource.validateTokenInvitation(ViewName(viewEvent), emailPinRequestData, pageIndex)
    }

}
