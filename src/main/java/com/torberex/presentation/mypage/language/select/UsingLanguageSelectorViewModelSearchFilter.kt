/*
 * State reducer that narrows the language list to names containing the keyword.
 */
package com.torberex.presentation.mypage.language.select

internal class UsingLanguageSelectorViewModelSearchFilter(
    private val currentState: SelectorState.Content,
    private val keyword: String,
) : Function1<SelectorState, SelectorState> {
    override fun invoke(state: SelectorState): SelectorState {
        return currentState.copy(
            languages = currentState.allLanguages.filter {
                // Case-insensitive substring match, so "eng" keeps "English"; filtering always
                // starts from allLanguages, not from an earlier result.
                it.name.contains(other = keyword, ignoreCase = true)
            }
        )
    }
}
