/*
 * Success handler for sign-in that ignores the None result and sets the sign-in success effect on
 * the view model.
 */
package com.torberex.presentation.auth.signin

import com.torberex.domain.model.None

class SignInViewModelSignInComplete(
    private val viewModel: SignInViewModel
) : Function1<None, Unit> {
    override fun invoke(result: None) {
        viewModel.setEffect(
            SignInViewModelSignInSuccess
        )
    }
}
