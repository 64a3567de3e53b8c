/*
 * Runs a scanner screen with a QR page, a camera scan page and a result bottom sheet. The init
 * block builds the first state from the nav doc and the event repository, then keeps isOnline in
 * step with the session's status flow. UI events enter through onEvent. Scanned data and sheet
 * dismissal each run an app script from the nav doc; its first result collapses the sheet and is
 * emitted on scanResultFlow. The scanning flag and scanData together drop repeated or overlapping
 * scans.
 */
package app

import android.os.Bundle
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.models.navdoc.ScannerNavDoc
import com.prirero.android.modules.qrscanner.BottomSheetVisibility
import com.prirero.android.modules.qrscanner.ScanResult
import com.prirero.android.modules.qrscanner.ScannerScreen
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o.ScannerViewState as ScannerState
import common.AbstractSavedStateFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import common.Logger as ScanLogger
import core.EventRepository
import core.NetworkStatus
import core.UseCaseProvider

class ScannerViewModel(
    private val mapper: EventRepository = AppDependencies.spanEventMapper,
    private val executor: AppScriptsExecutor = AppDependencies.appScriptsExecutor,
    private val scanSession: ScanSession,
    arguments: SavedStateHandle
) : NavDocContext<ScannerNavDoc>(arguments) {

    /**
     * True while the visible page is Scan; set in init and on each tab selection.
     */
    private val scanSelected = MutableStateFlow(true)
    val isScanSelected = scanSelected.asStateFlow()

    /**
     * Replay of one lets a collector that subscribes late still get the latest result, including
     * the initial content emitted from init.
     */
    private val scanResults = MutableSharedFlow<ScanResult>(replay = 1)
    val scanResultFlow = scanResults.asSharedFlow()

    /**
     * Holds the last data accepted by scan. Success leaves it set, so the same code is ignored
     * until a dismiss or a failure clears it.
     */
    private var scanData: String? = null

    private val _state: MutableStateFlow<ScannerState>

    val state: StateFlow<ScannerState>

    init {
        // Throws if the arguments carry no nav doc; later uses of navDoc!! rely on this.
        val manager = navDoc!!
        val title = manager.title
        // Outside preview with an event set, the code is built from the event. For example pid 42
        // and privateKey k give "DB42-k". Otherwise the nav doc's qr is used.
        val qr = if (!scanSession.isPreview && mapper.isEventSet)
            "DB${mapper.event.pid}-${mapper.event.privateKey}"
        else manager.qr
        val qrImageUrl = if (!scanSession.isPreview && mapper.isEventSet)
            "${mapper.event.pid}-photo/photo"
        else manager.qrImageUrl
        // Offline shows only QR. With no qr in the nav doc only Scan is shown; this test reads the
        // nav doc's own qr, not the value computed above. Otherwise isQrCodeFirst sets the order.
        val screens = when {
            scanSession.status.value != NetworkStatus.Online -> listOf(ScannerScreen.QR)
            manager.qr.isNullOrEmpty() -> listOf(ScannerScreen.Scan)
            manager.isQrCodeFirst -> listOf(ScannerScreen.QR, ScannerScreen.Scan)
            else -> listOf(ScannerScreen.Scan, ScannerScreen.QR)
        }
        // The pager opens on the first screen (no page selection is heard for it): codes are read there only when it is Scan.
        scanSelected.value = screens.first() == ScannerScreen.Scan

        // With initial content, the sheet starts collapsed, and the content is converted to a
        // ScanResult and emitted from a coroutine. Without it, the sheet starts hidden.
        val visibility = if (manager.initialContentToExpand.isNullOrEmpty()) {
            BottomSheetVisibility.HIDDEN
        } else {
            viewModelScope.launch {
                scanResults.emit(
                    ObjectMapperFactory.write()
                        .convertValue(
                            navDoc!!.initialContentToExpand,
                            object : TypeReference<ScanResult>() {}
                        )
                )
            }
            BottomSheetVisibility.COLLAPSED
        }

        _state = MutableStateFlow(
            ScannerState(
                title = title,
                qrCode = qr,
                qrAvatarUrl = qrImageUrl,
                screens = screens,
                bottomSheetVisibility = visibility,
                isOnline = scanSession.status.value == NetworkStatus.Online
            )
        )

        state = _state.asStateFlow()

        // Each status emission refreshes only isOnline; screens are not recomputed, so coming
        // online later adds no Scan page.
        scanSession.status
            .onEach {
                _state.update {
                    it.copy(
                        isOnline = scanSession.status.value == NetworkStatus.Online
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun onEvent(event: ScanUiEvent) {
        when (event) {
            is ScanDataEvent -> scan(event.data)
            DismissEvent -> dismissSheet()
            ExpandEvent -> expandSheet()
            CollapseEvent -> collapseSheet()
            is TabSelectedEvent -> setScanSelected(event.index)
        }
    }

    /**
     * The index is a position in the current screens list; an index outside it throws.
     */
    private fun setScanSelected(index: Int) {
        scanSelected.value = _state.value.screens[index] == ScannerScreen.Scan
    }

    private fun collapseSheet() {
        _state.update {
            it.copy(
                bottomSheetVisibility = BottomSheetVisibility.COLLAPSED
            )
        }
    }

    private fun expandSheet() {
        _state.update {
            it.copy(
                bottomSheetVisibility = BottomSheetVisibility.EXPANDED
            )
        }
    }

    /**
     * Hiding the sheet and clearing scanData happen even when there is no dismiss script, so the
     * next scan of the same code is accepted.
     */
    private fun dismissSheet() {
        scanData = null
        _state.update {
            it.copy(
                bottomSheetVisibility = BottomSheetVisibility.HIDDEN
            )
        }
        val script = navDoc!!.actions.dismiss ?: return

        _state.update {
            it.copy(
                scanning = true
            )
        }

        try {
            // Fills in missing params on the nav doc's shared script object before running it.
            script.params = script.params ?: emptyMap()
            viewModelScope.launch {
                val item = executor.executeAppScriptFlow<ScanResult>(script)
                    .catch {
                        _state.update {
                            it.copy(
                                scanning = false
                            )
                        }
                        ScanLogger.error(it, "Bottom sheet dismiss result error: ")
                        scanData = null
                    }
                    .firstOrNull()
                    ?: run {
                        _state.update {
                            it.copy(
                                scanning = false
                            )
                        }
                        return@launch
                    }
                _state.update {
                    it.copy(
                        scanning = false,
                        bottomSheetVisibility = BottomSheetVisibility.COLLAPSED
                    )
                }
                scanResults.emit(item)
            }
        } catch (e: Exception) {
            _state.update {
                it.copy(
                    scanning = false
                )
            }
            ScanLogger.exception("Bottom sheet dismiss result exception", e)
            scanData = null
        }
    }

    /**
     * Ignores data that was just scanned and scans while one is still loading.
     */
    private fun scan(data: String) {
        // For example, scanning "A" twice drops the second call, and "B" arriving while "A" is
        // still loading is dropped too.
        if (scanData == data || _state.value.scanning) {
            return
        }

        _state.update {
            it.copy(
                scanning = true
            )
        }
        // Set before the script runs, so repeats of the same data arriving during loading are
        // dropped.
        scanData = data

        // Unlike the dismiss action, the scan action is used without a null check.
        val script = navDoc!!.actions.scan
        try {
            // Copies the existing params and sets "data", replacing any earlier value; the copy is
            // stored back on the shared script object.
            script.params = HashMap<String, Any?>().also {
                script.params?.let { params ->
                    it.putAll(params)
                }
                it["data"] = data
            }
            viewModelScope.launch {
                try {
                    val item = executor.executeAppScriptFlow<ScanResult>(script)
                        .catch {
                            ScanLogger.error(it, "scanner_nav.scan result error")
                            _state.update {
                                it.copy(
                                    scanning = false
                                )
                            }
                            scanData = null
                        }
                        .firstOrNull()
                        ?: run {
                            _state.update {
                                it.copy(
                                    scanning = false
                                )
                            }
                            return@launch
                        }
                    // Success clears scanning, shows the collapsed sheet, then emits, and leaves
                    // scanData set.
                    _state.update {
                        it.copy(
                            scanning = false,
                            bottomSheetVisibility = BottomSheetVisibility.COLLAPSED
                        )
                    }
                    scanResults.emit(item)
                } catch (e: Exception) {
                    // Failures while running the scan script end the scan and clear scanData.
                    _state.update {
                        it.copy(
                            scanning = false
                        )
                    }
                    ScanLogger.exception("Scan AS exception", e)
                    scanData = null
                }
            }
        } catch (e: Exception) {
            _state.update {
                it.copy(
                    scanning = false
                )
            }
            ScanLogger.exception("Scan AS exception", e)
            scanData = null
        }
    }

    /**
     * Each model built here gets a non-preview session whose status comes from the network status
     * use case.
     */
    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateFactory(owner, defaultArgs) {

        /**
         * Key and modelClass are not used. The view model is always built from AppDependencies
         * plus the given arguments.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            arguments: SavedStateHandle
        ) = ScannerViewModel(
            AppDependencies.spanEventMapper,
            AppDependencies.appScriptsExecutor,
            ScanSession(false, UseCaseProvider.networkStatusUseCase().statusFlow()),
            arguments
        ) as T
    }
}
