/*
 * Drives a language-level picker screen: a Setup intent fetches the language by id and turns the
 * InitialState into a Loaded state, LevelSelected changes the chosen level, and Confirm saves it.
 * Loaded carries the fetched id and origin together with the caller's ctlId, level and mode flag.
 * LevelSelected and Confirm do nothing until Setup has succeeded, and use-case failures are
 * rethrown out of handleIntent.
 */
package com.torberex.presentation.mypage.language.level

import result.Result
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.user.UpdateUsingLanguageLevelUseCase
import com.torberex.domain.usecase.user.UpdateUsingLanguageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LanguageLevelSelectorViewModel @Inject constructor(
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val updateUsingLanguageUseCase: UpdateUsingLanguageUseCase,
    private val updateUsingLanguageLevelUseCase: UpdateUsingLanguageLevelUseCase
) : MVIViewModel<LanguageLevelIntent, LanguageLevelState, LanguageLevelEffect>() {

    override fun createInitialState(): LanguageLevelState = LanguageLevelState.InitialState

    override suspend fun handleIntent(intent: LanguageLevelIntent) {
        when (intent) {
            is LanguageLevelIntent.Setup -> {
                setup(intent.langId, intent.ctlId, intent.level, intent.isUpdateMode)
            }

            is LanguageLevelIntent.LevelSelected -> {
                selectLevel(intent.level)
            }

            LanguageLevelIntent.Confirm -> updateLanguage()
        }
    }

    /**
     * Only langId goes to the lookup; ctlId, level and isUpdateMode are stored as given, and a
     * failed lookup throws before setState, so the state stays InitialState.
     */
    private suspend fun setup(
        langId: Int,
        ctlId: Long,
        level: Int,
        isUpdateMode: Boolean
    ) {
        val params = GetLanguageByIdUseCase.Params(langId)
        when(val result = getLanguageByIdUseCase.execute(params)) {
            is Result.Success -> {
                val info = result.data
                setState {
                    LanguageLevelState.Loaded(
                        langId = info.id,
                        origin = info.origin,
                        ctlId = ctlId,
                        level = level,
                        isUpdateMode = isUpdateMode
                    )
                }
            }
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * The mode chosen at Setup picks the write: update mode changes the level of the existing
     * entry keyed by ctlId, otherwise the language is saved by langId with the chosen level.
     */
    private suspend fun updateLanguage() {
        val state = uiState.value
        if(state is LanguageLevelState.Loaded) {
            if(state.isUpdateMode) {
                val result = updateUsingLanguageLevelUseCase.execute(
                    UpdateUsingLanguageLevelUseCase.Params(
                        ctlId = state.ctlId,
                        level = state.level
                    )
                )
                if(result is Result.Failure) throw result.exception
            } else {
                val result = updateUsingLanguageUseCase.execute(
                    UpdateUsingLanguageUseCase.Params.Language(
                        langId = state.langId,
                        level = state.level
                    )
                )
                if(result is Result.Failure) throw result.exception
            }
            // Finish is sent only after the update call succeeds; a failure is rethrown and the
            // screen stays open.
            setEffect { LanguageLevelEffect.Finish }
        }
    }

    /**
     * Public as well as reached through handleIntent; it copies the current Loaded state with only
     * the level changed and ignores calls made before loading.
     */
    fun selectLevel(level: Int) {
        val state = uiState.value
        if(state is LanguageLevelState.Loaded) {
            setState { state.copy(level = level) }
        }
    }
}
