/*
 * Loads activation info on an IO thread into a shared field, then offers public-app activation
 * that reuses a code cached in shared preferences or fetches and caches one through the
 * repository. Login-based activations pass straight to the data source. A load must have run, with
 * its LiveData observed, before canActivateWithPublicApp or a server fetch reads the field.
 */
package com.prirero.android.activation.data

import android.content.SharedPreferences
import androidx.lifecycle.liveData
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.AppDependencies
import o.ActivationHelper
import o.ActivationRepository
import o.ThreadSafeReceiver as RemoteDataSource

class ActivationDataModel(
    private val dataSource: RemoteDataSource,
    private val pref: SharedPreferences = AppDependencies.preferences(SHARED_PREF_NAME),
    private val repository: ActivationRepository = ActivationRepository()
) {

    /**
     * Set only by the two load methods, and each load replaces the previous value.
     */
    private lateinit var activationInfo: ActivationInfo

    /**
     * Kotlin lazy computes this once on the first read of value and keeps the result, so a read
     * before any load yields false from then on.
     */
    val canActivateWithPublicApp = lazy {
        this::activationInfo.isInitialized &&
            activationInfo.run { !universalAppMode && publicApp && publicAppUrl != null }
    }

    fun activateViaPublicApp() = liveData<NetworkResult<String>> {
        // A code stored by an earlier activation is reused without asking the server again
        val publicAppCode = checkPublicAppCode()

        if (!publicAppCode.isNullOrEmpty()) {
            emit(NetworkResult.Success(publicAppCode))
        } else {
            // Reads activationInfo, so without a prior load this throws for an uninitialized
            // lateinit property.
            when (val result = withContext(repository.dispatcher) {
                repository.getPublicAppCodeResponse(activationInfo.publicAppUrl)
            }) {
                is NetworkResult.Success -> {
                    val publicAppCodeResponse = result.data
                    // commit writes synchronously, so the code is stored before it is emitted and
                    // a later call takes the cached branch.
                    pref.edit()
                        .putString(PUBLIC_APP_CODE_KEY, publicAppCodeResponse.code)
                        .commit()
                    emit(NetworkResult.Success((publicAppCodeResponse.code)))
                }
                is NetworkResult.Error -> emit(
                    NetworkResult.Error(
                        result.exception,
                        result.httpCode
                    )
                )
                // the repository answers once, with no loading state
                NetworkResult.Loading -> Unit
            }
        }
    }

    fun activateViaPublicLogin(
        endpoint: String,
        branding: String,
        params: Map<String, String>
    ) = dataSource.activateViaPublicLogin(endpoint, branding, params)

    fun activateViaThirdPartyLogin(
        endpoint: String,
        branding: String,
        params: Map<String, String>
    ) = dataSource.activateViaThirdPartyLogin(endpoint, branding, params)

    fun loadActivationInfoOnline() = liveData {
        withContext(Dispatchers.IO) {
            activationInfo = ActivationHelper.load()
            emit(NetworkResult.Success(activationInfo))
        }
    }

    /**
     * Works like the online load but reads the fallback source; whichever load assigns last
     * decides the field.
     */
    fun loadActivationInfoOffline() = liveData {
        withContext(Dispatchers.IO) {
            activationInfo = ActivationHelper.loadFallback()
            emit(NetworkResult.Success(activationInfo))
        }
    }

    private fun checkPublicAppCode() = pref.getString(PUBLIC_APP_CODE_KEY, null)

    companion object {
        const val PUBLIC_APP_CODE_KEY = "ActivationDataModel::publicAppCode"

        const val SHARED_PREF_NAME = "ActivationDataModel.class"
    }
}
