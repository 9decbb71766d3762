/*
 * Drives a screen for choosing a proficiency level for one language. It reads a language id, a ctl
 * id, a starting level and an update-mode flag from saved navigation state, then loads the
 * language and maps each load result to a Loading, Success or Error screen state. View intents
 * either change the chosen level inside the Success state or submit it. Submitting updates an
 * existing entry by ctl id or adds a new language entry, showing a loading effect while the
 * request runs and a toast on error, and then emits a completion effect.
 */
package com.torberex.presentation.mypage.screen.language.level

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.usecase.language.GetLanguageByIdAtFlowUseCase
import com.torberex.domain.usecase.user.UpdateUsingLanguageByFlowUseCase
import com.torberex.domain.usecase.user.UpdateUsingLanguageLevelUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LanguageLevelSelectorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getLanguageByIdAtFlowUseCase: GetLanguageByIdAtFlowUseCase,
    private val updateUsingLanguageByFlowUseCase: UpdateUsingLanguageByFlowUseCase,
    private val updateUsingLanguageLevelUseCase: UpdateUsingLanguageLevelUseCase
) : MVIViewModel<LanguageLevelSelectorIntent, LanguageLevelSelectorState, LanguageLevelSelectorEffect>() {
    /**
     * A missing argument becomes -1, which is passed to the use cases unchanged; nothing here
     * rejects it.
     */
    private val languageId: Int = savedStateHandle.get<Int>(KEY_LANGUAGE_ID) ?: -1
    private val ctlId: Long = savedStateHandle.get<Long>(KEY_CTL_ID) ?: -1
    private val languageLevel: Int = savedStateHandle.get<Int>(KEY_LANGUAGE_LEVEL) ?: -1
    /**
     * When false, confirming adds the language as a new entry instead of updating the one
     * identified by ctlId.
     */
    private val isUpdateMode: Boolean = savedStateHandle.get<Boolean>(KEY_IS_UPDATE_MODE) ?: false

    private val languageLevelSelectorResult: StateFlow<ApiResult<LanguageInfoEntity?>>

    init {
        // transformLatest cancels a load that is still running when the signal emits again, so
        // only the newest load reaches state. stateIn with Lazily starts on the first collector,
        // which is the collect launched just below, so loading begins during construction.
        languageLevelSelectorResult = getLoadDataSignal().transformLatest {
            emitAll(getLanguageByIdAtFlowUseCase(languageId).asResult())
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

        viewModelScope.launch {
            languageLevelSelectorResult.collect {
                setState {
                    when (it) {
                        is ApiResult.Loading -> LanguageLevelSelectorState.Loading
                        is ApiResult.Success -> {
                            // The level always comes from saved state, not from the current
                            // selection, so any reload resets a level the user picked. Null data
                            // yields an empty language name.
                            LanguageLevelSelectorState.Success(
                                languageLevel = languageLevel,
                                languageName = it.data?.origin.orEmpty()
                            )
                        }

                        is ApiResult.Error -> LanguageLevelSelectorState.Error
                    }
                }
            }
        }
    }

    /**
     * Matches the Loading value given to stateIn, so the screen shows Loading until the first
     * result maps through.
     */
    override fun createInitialState(): LanguageLevelSelectorState.Loading {
        return LanguageLevelSelectorState.Loading
    }

    override suspend fun processIntent(intent: LanguageLevelSelectorIntent) {
        when (intent) {
            is LanguageLevelSelectorIntent.LevelSelected -> levelSelected(intent.level)
            LanguageLevelSelectorIntent.ConfirmClicked -> updateLanguage()
            LanguageLevelSelectorIntent.OnRefresh -> onRefresh()
        }
    }

    /**
     * Selections made before the language has loaded, or after an error, are dropped rather than
     * queued.
     */
    private fun levelSelected(level: Int) {
        val state = state.value

        if (state is LanguageLevelSelectorState.Success) {
            setState {
                state.copy(languageLevel = level)
            }
        }
    }

    private fun updateLanguage() {
        val state = state.value
        // Confirm does nothing unless data has loaded, because the level to send lives only in the
        // Success state.
        if (state is LanguageLevelSelectorState.Success) {
            viewModelScope.launch {
                if (isUpdateMode) {
                    updateUsingLanguageLevelUseCase(
                        UpdateUsingLanguageLevelUseCase.Params(
                            ctlId = ctlId,
                            level = state.languageLevel
                        )
                    ).asResult()
                        .onEach { setLoadingEffect { it is ApiResult.Loading } }
                        .collect {
                            // Loading and Success results only toggle the loading effect in
                            // onEach; only errors produce a toast.
                            if (it is ApiResult.Error) {
                                setToastEffect {
                                    // Uses the exception's own message when it converts to a base
                                    // exception, otherwise the localized string for the key.
                                    it.exception.asBaseExceptionOrNull()?.message
                                        ?: LangSet.get("disconnect_interval")
                                }
                            }
                        }
                } else {
                    updateUsingLanguageByFlowUseCase(
                        UpdateUsingLanguageByFlowUseCase.Action.Add(
                            languageId = languageId,
                            level = state.languageLevel
                        )
                    ).asResult()
                        .onEach { setLoadingEffect { it is ApiResult.Loading } }
                        .collect {
                            if (it is ApiResult.Error) {
                                setToastEffect {
                                    it.exception.asBaseExceptionOrNull()?.message
                                        ?: LangSet.get("disconnect_interval")
                                }
                            }
                        }
                }

                // Sent only after the chosen update flow has finished collecting, whichever branch
                // ran.
                setEffect { LanguageLevelSelectorEffect.UpdateCompleteEffect }
            }

        }
    }

    /**
     * Keys the constructor reads from SavedStateHandle; the entries must use these names and types
     * (Int, Long, Int, Boolean).
     */
    companion object {
        private const val KEY_LANGUAGE_ID = "language_id"
        private const val KEY_CTL_ID = "ctl_id"
        private const val KEY_LANGUAGE_LEVEL = "language_level"
        private const val KEY_IS_UPDATE_MODE = "is_update_mode"
    }
}
