/*
 * Reducer that replaces the state's language list with the list carried by the given domain model,
 * keeping other fields.
 */
package com.torberex.presentation.auth.signup

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.language.LanguageInfoEntity

class LanguageListState(
    private val language: DomainListModel<LanguageInfoEntity>
): (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            languageList = language.list
        )
    }
}
