/*
 * Reducer that maps the email check's Boolean result onto the email error field.
 */
package com.torberex.presentation.auth.signup

import com.torberex.domain.model.DomainTypeModel
import com.torberex.presentation.common.langset.LangSet

class EmailExistResultState(
    private val result: DomainTypeModel<Boolean>
): (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        // True shows the localized email_exists text, and false clears any earlier error.
        return state.copy(
            errEmail = if(result.value) LangSet["email_exists"] else null
        )
    }
}
