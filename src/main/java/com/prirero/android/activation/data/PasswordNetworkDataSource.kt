/*
 * Sends three password requests: reset, change and strength check. Each operation has a builder
 * that turns its arguments into an OkHttp Request through the given RemoteUrlLoader. It has a
 * public method that returns a LiveData at once and fills it from a coroutine, and a parser that
 * maps the reply body onto a response class. Each call emits Loading first, then one Success or
 * Error. A request is only executed when the public method runs, so callers just observe the
 * returned LiveData.
 */
package com.prirero.android.activation.data

import androidx.lifecycle.LiveData
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import app.AccountApi as BaseNetworkDataSource
import core.RemoteUrlLoader
import o.AppCoroutines as AppCoroutineScope
import o.ResultLiveData
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Both dispatchers default to Main and IO and are handed to the base class, so other dispatchers
 * can be passed in.
 */
class PasswordNetworkDataSource(
    uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseNetworkDataSource(uiDispatcher, ioDispatcher), PasswordDataSource {

    // buildRequest for resetPassword
    @Throws(IOException::class)
    fun buildResetPassword(
        remoteUrlLoader: RemoteUrlLoader,
        email: String,
        appSchemeId: String,
        appBranding: String
    ): Request {
        // The map keys go to createRequest as they stand; renaming a key changes the request the
        // loader builds for this call.
        return remoteUrlLoader.createRequest(
            mapOf(
                "email" to email,
                "branding" to appBranding,
                "scheme" to appSchemeId
            )
        )
    }

    override fun resetPassword(
        remoteUrlLoader: RemoteUrlLoader,
        email: String,
        appSchemeId: String,
        appBranding: String
    ): LiveData<out NetworkResult<DsAccountLoginPasswordRecoveryResponse>> {
        // The LiveData is returned before any network work starts; observers get results later
        // from the launched coroutine.
        return ResultLiveData<NetworkResult<DsAccountLoginPasswordRecoveryResponse>>().apply {
            AppCoroutineScope.scope.launch {
                update(NetworkResult.Loading)

                // withContext runs the blocking execute and parse on ioDispatcher, then hands the
                // finished result back to update in the launching context.
                update(withContext(ioDispatcher) {
                    // This is declared outside try so the catch can read the status code. If
                    // execute throws, response is still null and Error carries a null code. If
                    // parsing throws after a reply arrived, Error carries that reply's code.
                    var response: Response? = null
                    try {
                        response = RemoteUrlLoader.execute(buildResetPassword(remoteUrlLoader, email, appSchemeId, appBranding))
                        // The parser is passed by reference; handleResponse decides when to call
                        // it on the reply.
                        NetworkResult.Success(handleResponse(response, ::parseDsAccountLoginPasswordRecoveryResponse))
                    } catch (t: Throwable) {
                        NetworkResult.Error(t, response?.code)
                    }
                })
            }
        }
    }

    // parser for resetPassword
    @Throws(IOException::class)
    internal fun parseDsAccountLoginPasswordRecoveryResponse(responseBody: ResponseBody): DsAccountLoginPasswordRecoveryResponse {
        // bytes() reads the whole body into memory before mapping it; all three parsers use the
        // same factory mapper.
        return ObjectMapperFactory.getObjectMapper().readValue(
            responseBody.bytes(),
            DsAccountLoginPasswordRecoveryResponse::class.java
        )
    }

    // buildRequest for changePassword
    @Throws(IOException::class)
    fun buildChangePassword(
        remoteUrlLoader: RemoteUrlLoader,
        token: String,
        newPassword: String
    ): Request {
        // Token and new password travel in one parameter map, with no checks on either value here.
        return remoteUrlLoader.createRequest(
            mapOf(
                "token" to token,
                "newPassword" to newPassword
            )
        )
    }

    override fun changePassword(
        remoteUrlLoader: RemoteUrlLoader,
        token: String,
        newPassword: String
    ): LiveData<out NetworkResult<DsAccountLoginRecoveryResponse>> {

        return ResultLiveData<NetworkResult<DsAccountLoginRecoveryResponse>>().apply {
            AppCoroutineScope.scope.launch {
                update(NetworkResult.Loading)

                // This follows the same Loading, then Success or Error sequence as resetPassword,
                // differing only in its builder and parser.
                update(withContext(ioDispatcher) {
                    var response: Response? = null
                    try {
                        response = RemoteUrlLoader.execute(buildChangePassword(remoteUrlLoader, token, newPassword))
                        NetworkResult.Success(handleResponse(response, ::parseDsAccountLoginRecoveryResponse))
                    } catch (t: Throwable) {
                        // Any Throwable becomes an Error value rather than escaping the coroutine,
                        // so the LiveData always ends on one final result.
                        NetworkResult.Error(t, response?.code)
                    }
                })
            }
        }
    }

    // parser for changePassword
    @Throws(IOException::class)
    internal fun parseDsAccountLoginRecoveryResponse(responseBody: ResponseBody): DsAccountLoginRecoveryResponse {
        return ObjectMapperFactory.getObjectMapper().readValue(
            responseBody.bytes(),
            DsAccountLoginRecoveryResponse::class.java
        )
    }

    // buildRequest for checkPasswordStrength
    @Throws(IOException::class)
    fun buildCheckPasswordStrength(
        remoteUrlLoader: RemoteUrlLoader,
        password: String
    ): Request {
        // The password is the only parameter sent for the strength check.
        return remoteUrlLoader.createRequest(
            mapOf(
                "password" to password
            )
        )
    }

    override fun checkPasswordStrength(
        remoteUrlLoader: RemoteUrlLoader,
        password: String
    ): LiveData<out NetworkResult<DsAccountLoginPasswordCheckResponse>> {

        return ResultLiveData<NetworkResult<DsAccountLoginPasswordCheckResponse>>().apply {
            AppCoroutineScope.scope.launch {
                update(NetworkResult.Loading)

                update(withContext(ioDispatcher) {
                    var response: Response? = null
                    try {
                        response = RemoteUrlLoader.execute(buildCheckPasswordStrength(remoteUrlLoader, password))
                        // An empty or mismatched body fails inside the parser and ends up in the
                        // catch below.
                        NetworkResult.Success(handleResponse(response, ::parseDsAccountLoginPasswordCheckResponse))
                    } catch (t: Throwable) {
                        NetworkResult.Error(t, response?.code)
                    }
                })
            }
        }
    }

    // parser for checkPasswordStrength
    @Throws(IOException::class)
    internal fun parseDsAccountLoginPasswordCheckResponse(responseBody: ResponseBody): DsAccountLoginPasswordCheckResponse {
        // The reply is mapped onto DsAccountLoginPasswordCheckResponse; a body that does not fit
        // that class makes readValue throw.
        return ObjectMapperFactory.getObjectMapper().readValue(
            responseBody.bytes(),
            DsAccountLoginPasswordCheckResponse::class.java
        )
    }
}
