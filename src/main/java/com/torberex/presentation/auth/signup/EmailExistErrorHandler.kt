/*
 * Failure callback for the email existence check that turns a throwable into an email error state.
 */
package com.torberex.presentation.auth.signup

import com.torberex.core.exception.asBaseExceptionOrNull

class EmailExistErrorHandler(
    private val viewModel: SignUpViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val e = it.asBaseExceptionOrNull()
        // If the throwable does not convert to a BaseException, the state is left as it was.
        if (e != null) {
            viewModel.setState(EmailExistErrorState(e))
        }
    }
}
