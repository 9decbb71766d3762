/*
 * Drives a translation screen for one store image cut: it loads the system language, the
 * selectable target languages and the cut's translations, and lets the user submit, like, report
 * or block them. Each load signal restarts initialize, and the init block passes every result to
 * StoreTranslationResultReducer to produce screen state. Intents arrive in processIntent, and most
 * handlers act only on a Loaded state, taking ids from that snapshot. Translation refreshes run as
 * one cancellable job that replaces only the translation list in the latest state.
 */
package com.torberex.presentation.store.translation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.usecase.language.GetLanguageByTypeOnsShotUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase
import com.torberex.domain.usecase.store.GetStoreImageCutTranslationsWithLangIdAtFlowUseCase
import com.torberex.domain.usecase.store.GetStoreImageCutTranslationsWithLangIdUseCase
import com.torberex.domain.usecase.store.SubmitCutTranslationUseCase
import com.torberex.domain.usecase.store.ToggleTranslationLikeUseCase
import com.torberex.domain.usecase.user.BlockContentAtFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.getData
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.store.model.CutTranslation
import com.torberex.presentation.store.model.StoreItemCut
import com.torberex.presentation.store.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class StoreTranslationViewModel @Inject constructor(
    internal val getSystemLanguageOneShotUseCase: GetSystemLanguageOneShotUseCase,
    internal val getLanguageByTypeOnsShotUseCase: GetLanguageByTypeOnsShotUseCase,
    internal val getStoreImageCutUseCase: GetStoreImageCutTranslationsWithLangIdUseCase,
    internal val getStoreImageCutAtFlowUseCase: GetStoreImageCutTranslationsWithLangIdAtFlowUseCase,
    private val submitCutTranslationUseCase: SubmitCutTranslationUseCase,
    internal val toggleTranslationLikeUseCase: ToggleTranslationLikeUseCase,
    internal val blockContentAtFlowUseCase: BlockContentAtFlowUseCase,
    savedStateHandle: SavedStateHandle,
) : MVIViewModel<StoreTranslationIntent, StoreTranslationState, StoreTranslationEffect>() {

    /**
     * Read from the saved navigation arguments under KEY_CUT. When that argument is absent, a
     * placeholder Image with ids of -1, an empty-language entry and empty lists is used, so the
     * property is never null.
     */
    internal val cutItem: StoreItemCut =
        savedStateHandle.get<StoreItemCut>(KEY_CUT) ?: StoreItemCut.Image(
            -1, -1, EMPTY_LANGUAGE.toUiModel(), emptyList(), false, "", emptyList()
        )

    /**
     * Holds the running translation refresh so that a newer refresh can cancel it. It stays null
     * until the first refresh starts.
     */
    private var refreshJob: Job? = null

    // Reloads the screen data each time a load is requested.
    private val storeTranslationResult: StateFlow<ApiResult<Triple<LanguageInfoEntity, List<LanguageInfoEntity>, List<CutTranslationEntity>>>> =
        loadDataSignal.flatMapLatest {
            // flatMapLatest cancels an initialize still in progress when a new load signal
            // arrives, so only the newest load reaches state. Lazily sharing starts on the first
            // collector, which is the init block below.
            flow { emit(initialize()) }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    init {
        viewModelScope.launch {
            // Every ApiResult, starting with the Loading initial value, is turned into screen
            // state by the reducer, which is also given this view model.
            storeTranslationResult.collect { apiResult ->
                setState(StoreTranslationResultReducer(apiResult, this@StoreTranslationViewModel))
            }
        }
    }

    override fun createInitialState(): StoreTranslationState {
        return StoreTranslationState.Loading
    }

    /**
     * Each intent maps to one handler. From-language and to-language clicks share
     * navigateToLanguageSelector and are told apart by isFrom.
     */
    override suspend fun processIntent(intent: StoreTranslationIntent) {
        when (intent) {
            StoreTranslationIntent.OnRefresh -> onRefresh()
            is StoreTranslationIntent.SendButtonClicked -> submitTranslation(intent.value)
            StoreTranslationIntent.FromLanguageClicked -> navigateToLanguageSelector(isFrom = true)
            StoreTranslationIntent.ToLanguageClicked -> navigateToLanguageSelector(isFrom = false)
            is StoreTranslationIntent.FromSelected -> changeFromLanguage(intent.value)
            is StoreTranslationIntent.ToSelected -> changeToLanguage(intent.value)
            is StoreTranslationIntent.LikeClicked -> onLikeClicked(intent.value)
            is StoreTranslationIntent.ReportClicked -> navigateToReport(intent.value)
            is StoreTranslationIntent.BlockUser -> blockUser(intent.value)
            StoreTranslationIntent.RefreshTranslation -> refreshTranslations()
        }
    }

    private suspend fun initialize(): ApiResult<Triple<LanguageInfoEntity, List<LanguageInfoEntity>, List<CutTranslationEntity>>> {
        // Each lookup is awaited before the next one starts; translations depend on the system language.
        return coroutineScope {
            val systemLanguageInfoAsync = async { this@StoreTranslationViewModel.systemLanguageInfoAsync() }
            val language = systemLanguageInfoAsync.await().getData()
            val toLanguagesAsync = async { this@StoreTranslationViewModel.toLanguagesAsync() }
            val toLanguages = toLanguagesAsync.await().getData()
            val translationsAsync = async { this@StoreTranslationViewModel.translationsAsync(language) }
            val translations = translationsAsync.await().getData()

            // If any of the three lookups yields no data, the whole load becomes an Error even
            // when the others succeeded, so partial data is never shown.
            if (language != null && toLanguages != null && translations != null) {
                ApiResult.Success(Triple(language, toLanguages, translations))
            } else {
                ApiResult.Error(Exception("initialize error"))
            }
        }
    }

    private fun submitTranslation(input: String) {
        val current = state.value
        if (current is StoreTranslationState.Loaded) {
            viewModelScope.launch {
                // The submit flow is collected to completion but its result is not inspected. The
                // refresh below therefore runs once the submit finishes, whether it succeeded or
                // failed.
                submitCutTranslationUseCase(
                    SubmitCutTranslationUseCase.Params(current.productId, current.cutId, current.languagePair.to.id, input)
                ).asResult().collect()
                refreshTranslations()
            }
        }
    }

    private fun navigateToLanguageSelector(isFrom: Boolean) {
        val current = state.value
        if (current is StoreTranslationState.Loaded) {
            // The selector receives only the origin names. The chosen name comes back through
            // FromSelected or ToSelected and is matched against origin again.
            val languages = (if (isFrom) current.fromLanguages else current.toLanguages).map { it.origin }
            setEffect {
                StoreTranslationEffect.NavigateToLanguageSelector(
                    isFrom = isFrom,
                    languages = languages
                )
            }
        }
    }

    private fun changeFromLanguage(languageName: String) {
        val current = state.value
        if (current is StoreTranslationState.Loaded) {
            // An unknown name leaves the state unchanged. Unlike changeToLanguage, no refresh
            // follows here, since the translation query uses only the to-language id.
            val target = current.fromLanguages.firstOrNull { it.origin == languageName } ?: return
            setState {
                current.copy(languagePair = current.languagePair.copy(from = target))
            }
        }
    }

    private fun changeToLanguage(languageName: String) {
        val current = state.value
        if (current is StoreTranslationState.Loaded) {
            viewModelScope.launch {
                val target = current.toLanguages.firstOrNull { it.origin == languageName } ?: return@launch
                setState {
                    current.copy(languagePair = current.languagePair.copy(to = target))
                }
                // Runs after the pair is updated because refreshTranslations builds its query from
                // the to-language of the state it reads.
                refreshTranslations()
            }
        }
    }

    private fun onLikeClicked(target: CutTranslation) {
        val current = state.value
        if (current is StoreTranslationState.Loaded) {
            viewModelScope.launch {
                // Passes the Loaded snapshot captured when the click was handled, not the state as
                // it stands when the coroutine runs.
                toggleLike(target, current)
            }
        }
    }

    private fun blockUser(target: CutTranslation) {
        // Unlike the other handlers, this one launches without first requiring a Loaded state.
        viewModelScope.launch {
            runBlockUser(target, this@StoreTranslationViewModel)
        }
    }

    /**
     * This uses the ids of the Loaded snapshot taken at call time. Emissions without data are skipped, so the
     * last good list stays on screen.
     */
    internal fun refreshTranslations() {
        val current = state.value
        if (current is StoreTranslationState.Loaded) {
            // Cancelling the previous job stops its collection. When the to-language is switched
            // twice in quick succession, only the second query goes on writing translations to
            // state.
            refreshJob?.cancel()
            refreshJob = viewModelScope.launch {
                getStoreImageCutAtFlowUseCase(
                    GetStoreImageCutTranslationsWithLangIdAtFlowUseCase.Params(current.productId, current.cutId, current.languagePair.to.id)
                ).asResult().collect { result ->
                    val translations = result.getData() ?: return@collect
                    setState {
                        // Only the translations are replaced; the language pair and cut fields
                        // come from the latest state.
                        (this as? StoreTranslationState.Loaded)
                            ?.copy(translations = translations.map { it.toUiModel() }) ?: this
                    }
                }
            }
        }
    }

    private fun navigateToReport(target: CutTranslation) {
        val current = state.value
        if (current is StoreTranslationState.Loaded) {
            setEffect {
                // The report target is identified by the translation's trId together with the
                // product and cut ids of the current snapshot.
                StoreTranslationEffect.NavigateToReport(current.productId, current.cutId, target.trId)
            }
        }
    }

    companion object {
        /**
         * Saved-state key from which cutItem reads its navigation argument.
         */
        private const val KEY_CUT = "cut"
    }
}
