/*
 * Turns activation info into a one-shot activation state and, on success, an activation code.
 * Nothing runs until activateWithPublicAppLiveData is first read, and that read checks
 * connectivity once to load the info online or offline. A successful load with
 * canActivateWithPublicApp true chains into activateViaPublicApp, whose result fills
 * activationCode and sets the state. Any other outcome sets FAILED, and Loading results only log.
 */
package com.prirero.android.activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.prirero.android.models.result.NetworkResult
import androidx.lifecycle.ViewModel
import app.SingleLiveEvent as LiveCommand
import common.Logger
import common.NetworkInfo
import o.ModelFactory

class ActivationViewModel : ViewModel() {

    enum class ActivationState {
        ACTIVATE, ALREADY_ACTIVATED, FAILED;
    }

    /**
     * Every branch below returns this same instance, so the outer switchMap keeps pointing at it
     * and observers of activateWithPublicAppLiveData see each state it carries.
     */
    private val activationStateLiveData by lazy { LiveCommand<ActivationViewModel.ActivationState>() }

    val activateWithPublicAppLiveData by lazy { activateWithPublicApp() }

    private val activationCodeState by lazy { LiveCommand<String>() }
    val activationCode: LiveData<String> = activationCodeState

    private val activationDataModel by lazy { ModelFactory.activationModel }

    private fun activateViaPublicApp() = activationDataModel.activateViaPublicApp()

    private fun activateWithPublicApp() = if (NetworkInfo.isConnected()) {
        activationDataModel.loadActivationInfoOnline()
    } else {
        activationDataModel.loadActivationInfoOffline()
    }.switchMap { networkStatus ->
        when (networkStatus) {
            is NetworkResult.Success<*> -> {
                // A null value counts as false and leads to FAILED.
                if (activationDataModel.canActivateWithPublicApp.value == true) {
                    activateViaPublicApp().switchMap { networkStatusViaPublicApp ->
                        when (networkStatusViaPublicApp) {
                            is NetworkResult.Success<*> -> {
                                // The success payload must be a String, or the cast throws. The
                                // code is set before ACTIVATE, and setValue notifies active
                                // observers synchronously, so activationCode observers already
                                // have the code when the state changes.
                                activationCodeState.setValue(networkStatusViaPublicApp.data as String)
                                activationStateLiveData.apply { setValue(ActivationState.ACTIVATE) }
                            }
                            is NetworkResult.Error -> activationStateLiveData.apply {
                                setValue(ActivationState.FAILED)
                                Logger.log(networkStatusViaPublicApp.exception)
                            }
                            is NetworkResult.Loading -> activationStateLiveData.apply {
                                Logger.log("loading activation code...")
                            }
                        }
                    }
                } else {
                    activationStateLiveData.apply { setValue(ActivationState.FAILED) }
                }
            }
            is NetworkResult.Error -> activationStateLiveData.apply {
                setValue(ActivationState.FAILED)
                Logger.log(networkStatus.exception)
            }
            is NetworkResult.Loading -> activationStateLiveData.apply {
                Logger.log("loading activation info...")
            }
        }
    }
}
