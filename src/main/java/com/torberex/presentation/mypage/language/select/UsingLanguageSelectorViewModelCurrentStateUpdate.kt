/*
 * State reducer that clears a search by restoring every language.
 */
package com.torberex.presentation.mypage.language.select

internal class UsingLanguageSelectorViewModelCurrentStateUpdate(
    private val currentState: SelectorState.Content,
) : Function1<SelectorState, SelectorState> {
    // Shows the full language list again.
    override fun invoke(state: SelectorState): SelectorState {
        // Ignores the incoming state and copies the Content captured at construction.
        return currentState.copy(languages = currentState.allLanguages)
    }
}
