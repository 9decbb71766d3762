/*
 * Drives the splash screen: each load signal runs initialize(), and its ApiResult is held in a
 * lazily started StateFlow that the init block collects through ServiceInfoCollector. initialize
 * fetches service info with a refresh cache policy, runs the language, push and tone steps,
 * publishes the lang set, reconciles the stored news hidden date and resolves the system language
 * id. navigateToNext acts only once state is Loaded and checks whether the update prompt should
 * show. Cancelling that prompt records the not-shown date and then emits CancelSelectUpdateEffect.
 */
package com.torberex.presentation.splash

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.langset.GetLangSetUseCase
import com.torberex.domain.usecase.langset.SyncLangSetUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageIdByCodeUseCase
import com.torberex.domain.usecase.language.SyncLanguageListUseCase
import com.torberex.domain.usecase.language.SyncSystemLanguageCodeUseCase
import com.torberex.domain.usecase.service.GetServiceInfoOneShotUseCase
import com.torberex.domain.usecase.settings.CheckSelectUpdateShownDateUseCase
import com.torberex.domain.usecase.settings.GetNewsNotShownDateOneShotUseCase
import com.torberex.domain.usecase.settings.PostPushInfoOneShotUseCase
import com.torberex.domain.usecase.settings.UpdateNewsNotShownDateUseCase
import com.torberex.domain.usecase.settings.UpdateSelectUpdateNotShownDateUseCase
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State starts as Loading, and the only intent handled is cancelling the select-update prompt.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val getServiceInfoOneShotUseCase: GetServiceInfoOneShotUseCase,
    internal val getNewsNotShownDateOneShotUseCase: GetNewsNotShownDateOneShotUseCase,
    private val syncSystemLanguageCodeUseCase: SyncSystemLanguageCodeUseCase,
    private val syncLanguageListUseCase: SyncLanguageListUseCase,
    private val syncLangSetUseCase: SyncLangSetUseCase,
    private val getLangSetUseCase: GetLangSetUseCase,
    private val updateNewsNotShownDateUseCase: UpdateNewsNotShownDateUseCase,
    internal val getSystemLanguageIdByCodeUseCase: GetSystemLanguageIdByCodeUseCase,
    private val postPushInfoOneShotUseCase: PostPushInfoOneShotUseCase,
    private val updateAiplusToneIndexUseCase: UpdateAiplusToneIndexUseCase,
    private val updateSelectUpdateNotShownDateUseCase: UpdateSelectUpdateNotShownDateUseCase,
    private val checkSelectUpdateShownDateUseCase: CheckSelectUpdateShownDateUseCase
) : MVIViewModel<SplashIntent, SplashState, SplashEffect>() {
    override fun createInitialState(): SplashState.Loading = SplashState.Loading

    override suspend fun processIntent(intent: SplashIntent) {
        when (intent) {
            is SplashIntent.OnClickCancelSelectUpdate -> {
                processCancelSelectUpdate()
            }
        }
    }

    /**
     * flatMapLatest cancels an initialize() still running when a new load signal arrives and
     * restarts it, emitting Loading first so a retry shows loading again. With Lazily, the
     * upstream starts on the first collector, the init block, and stays active for viewModelScope.
     */
    private val splashResult: StateFlow<ApiResult<Pair<ServiceInfoEntity, Int>>> = getLoadDataSignal()
        .flatMapLatest {
            flow<ApiResult<Pair<ServiceInfoEntity, Int>>> {
                emit(ApiResult.Loading)
                emit(initialize())
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    // Loads service info, syncs language data and resolves the system language id.
    internal suspend fun initialize(): ApiResult<Pair<ServiceInfoEntity, Int>> = coroutineScope {
        // Any result other than Success, Loading included, becomes the same generic error, and
        // nothing below runs.
        val result = getServiceInfoOneShotUseCase(
            CachePolicy(CachePolicy.Type.Refresh)
        )
        if (result !is ApiResult.Success) {
            return@coroutineScope ApiResult.Error(Exception("Splash initialize error"))
        }

        val serviceInfoEntity = result.data

        // These six calls run one after another, and each runs even if an earlier one failed.
        // Their results are only checked together afterwards, so one failure still lets the later
        // syncs and the push post happen.
        val syncSystemLanguageCodeResult = syncSystemLanguageCodeUseCase(Unit)
        val syncLanguageListResult = syncLanguageListUseCase(serviceInfoEntity.timeStampInfoEntity.langList)
        val syncLangSetResult = syncLangSetUseCase(serviceInfoEntity.timeStampInfoEntity.langSet)
        val getLangSetResult = getLangSetUseCase(Unit)
        val postPushInfoResult = postPushInfoOneShotUseCase(Unit)
        // Resets the tone index to 0 on every splash load.
        val updateAiplusToneResult = updateAiplusToneIndexUseCase.invoke(0)

        if (
            !syncSystemLanguageCodeResult.succeeded ||
            !syncLanguageListResult.succeeded ||
            !syncLangSetResult.succeeded ||
            !getLangSetResult.succeeded ||
            !postPushInfoResult.succeeded ||
            !updateAiplusToneResult.succeeded
        ) {
            return@coroutineScope ApiResult.Error(Exception("Splash initialize error"))
        }

        // getLangSetResult has already passed the succeeded check. Its inner data is stored in the
        // shared LangSet, so it is in place before any success value reaches the collector.
        LangSet.set(getLangSetResult.data!!.data)

        // Get splash cache data.
        val getNewsNotShownDateResult = async { getNewsNotShownDateOneShotUseCase(Unit) }
        val newsNotShownDate = getNewsNotShownDateResult.await().data
        val getSystemLanguageId = async { getSystemLanguageIdByCodeUseCase(Unit) }
        val systemLanguageId = getSystemLanguageId.await().data

        // Reset news not shown date if news hidden duration date has changed.
        if (newsNotShownDate != null && newsNotShownDate != serviceInfoEntity.newsPopupHiddenDuration) {
            // Example: a stored value of 7 and a server value of 3 cause 3 to be written. A null
            // stored value writes nothing, so a date that was never stored is not created here.
            updateNewsNotShownDateUseCase(serviceInfoEntity.newsPopupHiddenDuration)
        }

        // Service info alone is not enough, because a missing system language id turns the whole
        // load into an error.
        if (systemLanguageId != null) {
            return@coroutineScope ApiResult.Success(
                data = Pair(serviceInfoEntity, systemLanguageId)
            )
        } else {
            return@coroutineScope ApiResult.Error(Exception("Splash initialize error"))
        }
    }

    /**
     * This block sits after the splashResult declaration. Moving it above would mean collecting
     * the property before it is initialized.
     */
    init {
        viewModelScope.launch {
            // Success sets Loaded, then the layout direction, then navigates; an error shows the
            // network error dialog.
            splashResult.collect(ServiceInfoCollector(this@SplashViewModel))
        }
    }

    internal fun navigateToNext() {
        // The state is read once, and that snapshot is passed to the collector, so later state
        // changes don't alter what it receives.
        val currentState = state.value

        if (currentState is SplashState.Loaded) {
            viewModelScope.launch {
                checkSelectUpdateShownDateUseCase(Unit)
                    .asResult()
                    .collect(ShouldShowUpdateCollector(this@SplashViewModel, currentState))
            }
        }
    }

    private fun processCancelSelectUpdate() {
        viewModelScope.launch {
            // The not-shown date is written before the effect is sent, so the cancel is recorded
            // before the screen reacts to it.
            updateSelectUpdateNotShownDateUseCase(Unit)
            setEffect(CancelSelectUpdateEffect)
        }
    }
}
