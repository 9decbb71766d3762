/*
 * Reducer that shows a failed email check's exception message as the email error.
 */
package com.torberex.presentation.auth.signup

import com.torberex.core.exception.BaseException

class EmailExistErrorState(
    private val exception: BaseException
): (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(errEmail = exception.message)
    }
}
