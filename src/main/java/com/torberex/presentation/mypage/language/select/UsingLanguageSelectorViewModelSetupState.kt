/*
 * Reducer that replaces any state with the Content captured at construction.
 */
package com.torberex.presentation.mypage.language.select

internal class UsingLanguageSelectorViewModelSetupState(
    private val state: SelectorState.Content,
) : Function1<SelectorState, SelectorState> {
    /**
     * this. is needed because the parameter shadows the property.
     */
    override fun invoke(state: SelectorState) = this.state
}
