/*
 * Drives the settings version-check screen. Each load signal fetches service info, and the result
 * is held in a StateFlow that a collector turns into screen state. The state starts as Loading and
 * changes only when a successful result arrives. User intents never reach that pipeline; they only
 * emit one-off navigation effects.
 */
package com.torberex.presentation.setting.screen.versioncheck

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.service.GetServiceInfoAtFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.data.di.annotation.BuildVersion

@HiltViewModel
class SettingVersionCheckViewModel @Inject constructor(
    private val getServiceInfoAtFlowUseCase: GetServiceInfoAtFlowUseCase,
    @BuildVersion buildVersion: String
) : MVIViewModel<SettingVersionCheckIntent, SettingVersionCheckState, SettingVersionCheckEffect>() {

    /**
     * flatMapLatest cancels any fetch still in flight when a new load signal arrives, so only the
     * newest request can reach the state. Until the first result, the flow holds Loading.
     */
    private val versionCheckResult: StateFlow<ApiResult<ServiceInfoEntity>> = getLoadDataSignal()
        .flatMapLatest {
            getServiceInfoAtFlowUseCase(CachePolicy(CachePolicy.Type.Always)).asResult()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    init {
        viewModelScope.launch {
            // Collecting here starts the Lazily shared flow, so the fetch begins as soon as the
            // view model is built rather than when the screen first subscribes.
            versionCheckResult.collect(
                VersionCheckCollector(viewModel = this@SettingVersionCheckViewModel, buildVersion = buildVersion)
            )
        }
    }

    override fun createInitialState(): SettingVersionCheckState.Loading =
        SettingVersionCheckState.Loading

    override suspend fun processIntent(intent: SettingVersionCheckIntent) {
        when (intent) {
            is SettingVersionCheckIntent.MoveToStore -> {
                setEffect {
                    SettingVersionCheckEffect.NavigateToWebView(
                        url = intent.url,
                        title = LangSet.get("install_app")
                    )
                }
            }

            SettingVersionCheckIntent.OnClickUpdateButton -> setEffect { SettingVersionCheckEffect.NavigateToDownloadStore }
        }
    }
}
