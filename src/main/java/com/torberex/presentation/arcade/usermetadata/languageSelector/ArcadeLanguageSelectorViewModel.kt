/*
 * Loads the arcade language list through a use case into screen state, marking each language as
 * prepared or not, and then tracks a single selected language. LoadLanguages must run first,
 * because SelectLanguage only rewrites the list already in state. A failed load is rethrown out of
 * processIntent rather than stored in state.
 */
package com.torberex.presentation.arcade.usermetadata.languageSelector

import result.Result
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.arcade.GetArcadeLangListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArcadeLanguageSelectorViewModel @Inject constructor(
    private val getArcadeLangListUseCase: GetArcadeLangListUseCase
) : MVIViewModel<LanguageSelectorIntent, LanguageSelectorState, LanguageSelectorEffect>() {

    override fun createInitialState(): LanguageSelectorState {
        return LanguageSelectorState()
    }

    override suspend fun processIntent(intent: LanguageSelectorIntent) {
        when (intent) {
            LanguageSelectorIntent.LoadLanguages -> setUp()
            is LanguageSelectorIntent.SelectLanguage -> updateLanguageList(
                intent.language
            )
        }
    }

    private suspend fun setUp() {
        when (val result = getArcadeLangListUseCase.execute(Unit)) {
            is Result.Success -> {
                val languagesWithPrepareStatus = result.data
                val languages = languagesWithPrepareStatus.languages
                // Turned into a set so each membership check below is a hash lookup instead of a
                // list scan. The check relies on equality between entries of the two lists.
                val preparedLanguages = languagesWithPrepareStatus.preparedLanguages.toSet()

                val selectableLanguageList = languages.map {
                    ArcadeLanguageUiModel(
                        id = it.id,
                        origin = it.origin,
                        prepareStatus = if (preparedLanguages.contains(it)) {
                            ArcadeLanguageUiModel.Status.PREPARED
                        } else {
                            ArcadeLanguageUiModel.Status.NOT_PREPARED
                        },
                        isSelected = false
                    )
                }

                // Replaces the whole list, so a reload clears any earlier selection.
                setState { copy(languages = selectableLanguageList) }
            }
            is Result.Failure -> {
                throw result.exception
            }
        }
    }

    private fun updateLanguageList(selectedLanguage: String) {
        setState {
            val languages = this.languages
            // Matches by origin, not id. If nothing matches, indexOfFirst gives -1, no index
            // equals it, and every entry ends up unselected. For example, a match at index 2
            // leaves only entry 2 true.
            val languageIndex = languages.indexOfFirst { lang ->
                lang.origin == selectedLanguage
            }
            return@setState copy(
                languages = languages.mapIndexed { index, model ->
                    if (index == languageIndex) {
                        model.copy(isSelected = true)
                    } else {
                        model.copy(isSelected = false)
                    }
                }
            )
        }
    }
}
