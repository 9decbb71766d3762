/*
 * Reducer that shows a failed ID check's exception message as the ID error.
 */
package com.torberex.presentation.auth.signup

import com.torberex.core.exception.BaseException

class IdExistErrorState(
    private val exception: BaseException
): (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            errId = exception.message
        )
    }
}
