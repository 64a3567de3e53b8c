package com.prirero.android.activation.account

import androidx.lifecycle.LiveData
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.models.result.NetworkResult
import common.ViewEvent
import common.ViewName

/**
 * Wraps each call to the data source with a ViewName built from that action's ViewEvent. The
 * source's LiveData is returned unchanged.
 */
class AccountDataModel<out T: AccountDataSource>(private val dataSource: T) {

    fun checkExists(email: String, appSchemeId: String, appBranding: String): LiveData<out NetworkResult<DsPrireRoAccountExistsResponse>> {
        val viewEvent = ViewEvent.checkExistsViewName()
        // appSchemeId maps to schemeId and appBranding to brandId, matching the parameter order of
        // the source.
        return dataSource.checkExists(ViewName(viewEvent), email, appSchemeId, appBranding)
    }

    fun signIn(email: String, password: String, branding: String, scheme: String): LiveData<out NetworkResult<DsInvitationTokenResponse>> {
        val viewEvent = ViewEvent.signInViewName()
        // Branding goes before scheme here, matching singIn's brandId, schemeId order.
        return dataSource.singIn(ViewName(viewEvent), email, password, branding, scheme)
    }

    fun signUp(email: String, password: String, branding: String, scheme: String): LiveData<out NetworkResult<DsAccountLoginSignUpResponse>> {
        val viewEvent = ViewEvent.signUpViewName()
        return dataSource.singUp(ViewName(viewEvent), email, password, branding, scheme)
    }

    fun revokeTokenInvitation(token: String): LiveData<out NetworkResult<DsPublicLoginExtraResponse>> {
        val viewEvent = ViewEvent.revokeTokenViewName()
        return dataSource.revokeTokenInvitation(ViewName(viewEvent), token)
    }

    fun validateTokenInvitation(emailPinRequestData: EmailPinRequestData, pageIndex: Int): LiveData<out NetworkResult<DsInvitationTokenResponse>> {
        val viewEvent = ViewEvent.validateTokenViewName()
        return dataSource.validateTokenInvitation(ViewName(viewEvent), emailPinRequestData, pageIndex)
    }

}
