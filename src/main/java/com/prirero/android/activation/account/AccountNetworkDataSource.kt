package com.prirero.android.activation.account

import androidx.lifecycle.LiveData

import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.dto.ServiceErrorInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory

import java.io.IOException
import java.net.MalformedURLException
import java.nio.charset.CharacterCodingException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import o.AppCoroutines
import app.AccountApi as BaseDataSource
import core.RemoteUrlLoader as ApiClient
import o.ResultLiveData
import o.UrlBuilder

import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class AccountNetworkDataSource(
        uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseDataSource(uiDispatcher, ioDispatcher), AccountDataSource {

    override fun validateTokenInvitation(remoteUrlLoader: ApiClient, emailPinRequestData: EmailPinRequestData, pageIndex: Int)
            : LiveData<out NetworkResult<DsInvitationTokenResponse>> {
        val liveData = ResultLiveData<NetworkResult<DsInvitationTokenResponse>>()
        AppCoroutines.scope.launch {
            liveData.update(NetworkResult.Loading)
            liveData.update(withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = ApiClient.execute(remoteUrlLoader.buildValidateTokenInvitation(emailPinRequestData, pageIndex))

                    // a successful body is parsed as the token response, a failed one as the service error
                    when (val responseData = handleResponse(response, 
                            { parseDsInvitationTokenResponse(it) },
                            { handleFailedTokenValidation(it) })) {
                        null -> {
                            NetworkResult.Error(
                                    exception = Exception(response.message),
                                    statusCode = response.code
                            )
                        }
                        is DsInvitationTokenResponse -> {
                            NetworkResult.Success(responseData)
                        }
                        is ServiceErrorInfo -> {
                            NetworkResult.Error(
                                    exception = Exception(responseData.errorText),
                                    statusCode = responseData.errorCode
                            )
                        }
                        else -> {
                            NetworkResult.Error(
                                    exception = Exception(response.message),
                                    statusCode = response.code
                            )
                        }
                    }
                } catch (exception: Throwable) {
                    NetworkResult.Error(exception = exception, statusCode = response?.code)
                }
            })
        }
        return liveData
    }

    override fun revokeTokenInvitation(remoteUrlLoader: ApiClient, token: String)
            : LiveData<out NetworkResult<DsPublicLoginExtraResponse>> {

        val liveData = ResultLiveData<NetworkResult<DsPublicLoginExtraResponse>>()
        AppCoroutines.scope.launch {
            liveData.update(NetworkResult.Loading)
            liveData.update(withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = ApiClient.execute(remoteUrlLoader.buildRevokeTokenInvitation(token))
                    NetworkResult.Success(handleResponse(response, { parseDsPublicLoginExtraResponse(it) }))

                } catch (exception: Throwable) {
                    NetworkResult.Error(exception = exception, statusCode = response?.code)
                }
            })
        }

        return liveData
    }

    override fun singUp(remoteUrlLoader: ApiClient, email: String, password: String, branding: String, scheme: String)
            : LiveData<out NetworkResult<DsAccountLoginSignUpResponse>> {
        val liveData = ResultLiveData<NetworkResult<DsAccountLoginSignUpResponse>>()
        AppCoroutines.scope.launch {
            liveData.update(NetworkResult.Loading)

            liveData.update(withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = ApiClient.execute(remoteUrlLoader.buildSignUpRequest(email, password, branding, scheme))
                    NetworkResult.Success(handleResponse(response, { parseDsAccountLoginSignUpResponse(it) }))

                } catch (exception: Throwable) {
                    NetworkResult.Error(exception = exception, statusCode = response?.code)
                }
            })
        }

        return liveData
    }

    override fun singIn(remoteUrlLoader: ApiClient, email: String, password: String, branding: String, scheme: String)
            : LiveData<out NetworkResult<DsInvitationTokenResponse>> {
        val liveData = ResultLiveData<NetworkResult<DsInvitationTokenResponse>>()

        AppCoroutines.scope.launch {
            liveData.update(NetworkResult.Loading)
            liveData.update(withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = ApiClient.execute(remoteUrlLoader.buildSignInRequest(email, password, branding, scheme))
                    NetworkResult.Success(handleResponse(response, { parseDsInvitationTokenResponse(it) }))
                } catch (exception: Throwable) {
                    NetworkResult.Error(exception = exception, statusCode = response?.code)
                }
            })
        }

        return liveData
    }

    override fun checkExists(remoteUrlLoader: ApiClient, email: String, appSchemeId: String, appBranding: String)
            : LiveData<out NetworkResult<DsPrireRoAccountExistsResponse>> {

        val liveData = ResultLiveData<NetworkResult<DsPrireRoAccountExistsResponse>>()
        AppCoroutines.scope.launch {
            liveData.update(NetworkResult.Loading)

            liveData.update(withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = ApiClient.execute(remoteUrlLoader.buildCheckExistsRequest(email, appSchemeId, appBranding))
                    NetworkResult.Success(handleResponse(response, { parseDsPrireRoAccountExistsResponse(it) }))

                } catch (exception: Throwable) {
                    NetworkResult.Error(exception = exception, statusCode = response?.code)
                }
            })
        }

        return liveData
    }

    @Throws(IOException::class)
    fun ApiClient.buildValidateTokenInvitation(data: EmailPinRequestData, pageIndex: Int): Request {
        return createRequest(mapOf(
                "code" to data.pinDigits,
                "token" to data.temporaryPinToken,
                "page" to pageIndex,
                "form" to linkedMapOf<String, Any?>().apply {
                    data.formValues.keys.forEach { value ->
                        put(value, data.formValues[value])
                    }
                }
        ))
    }

    @Throws(IOException::class)
    fun ApiClient.buildRevokeTokenInvitation(token: String): Request {
        return createRequest(mutableMapOf(
                "token" to token
        ))
    }

    @Throws(IOException::class)
    fun ApiClient.buildSignUpRequest(email: String, code: String, branding: String, schemeId: String): Request {
        return createRequest(mapOf(
                "email" to email,
                "password" to code,
                "branding" to branding,
                "scheme" to schemeId

        ))
    }

    @Throws(IOException::class)
    fun ApiClient.buildSignInRequest(email: String, code: String, branding: String, schemeId: String): Request {
        return createRequest(mapOf(
                "email" to email,
                "password" to code,
                "branding" to branding,
                "scheme" to schemeId

        ))
    }

    @Throws(MalformedURLException::class, CharacterCodingException::class)
    fun ApiClient.buildCheckExistsRequest(email: String, code: String, branding: String): Request {
        val url = UrlBuilder.buildUrl(baseUrl, mapOf(
                "email" to email,
                "branding" to branding,
                "scheme" to code
        ))

        return Request.Builder()
                .url(url)
                .get()
                .headers(headers)
                .build()
    }

    @Throws(IOException::class)
    internal fun handleFailedTokenValidation(response: Response): ServiceErrorInfo? = response.body?.let {
        parseServiceErrorInfo(it)
    }

    @Throws(IOException::class)
    private fun parseServiceErrorInfo(responseBody: ResponseBody): ServiceErrorInfo {
        return ObjectMapperFactory.getObjectMapper().readValue(responseBody.bytes(), ServiceErrorInfo::class.java)
    }

    @Throws(IOException::class)
    internal fun parseDsPrireRoAccountExistsResponse(responseBody: ResponseBody): DsPrireRoAccountExistsResponse {
        return ObjectMapperFactory.getObjectMapper().readValue(
                responseBody.bytes(),
                DsPrireRoAccountExistsResponse::class.java
        )
    }

    @Throws(IOException::class)
    internal fun parseDsInvitationTokenResponse(responseBody: ResponseBody): DsInvitationTokenResponse {
        return ObjectMapperFactory.getObjectMapper().readValue(responseBody.bytes(), DsInvitationTokenResponse::class.java)
    }

    @Throws(IOException::class)
    internal fun parseDsAccountLoginSignUpResponse(responseBody: ResponseBody): DsAccountLoginSignUpResponse {
        return ObjectMapperFactory.getObjectMapper().readValue(responseBody.bytes(), DsAccountLoginSignUpResponse::class.java)
    }

    @Throws(IOException::class)
    internal fun parseDsPublicLoginExtraResponse(responseBody: ResponseBody): DsPublicLoginExtraResponse {
        return ObjectMapperFactory.getObjectMapper().readValue(responseBody.bytes(), DsPublicLoginExtraResponse::class.java)
    }
}
