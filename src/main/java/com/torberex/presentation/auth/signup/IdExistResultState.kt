/*
 * Reducer that maps the username check's Boolean result onto the ID error field.
 */
package com.torberex.presentation.auth.signup

import com.torberex.domain.model.DomainTypeModel
import com.torberex.presentation.common.langset.LangSet

class IdExistResultState(
    private val result: DomainTypeModel<Boolean>
): (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        // True shows the localized username_exists text, and false clears any earlier error.
        return state.copy(
            errId = if(result.value) LangSet["username_exists"] else null
        )
    }
}
