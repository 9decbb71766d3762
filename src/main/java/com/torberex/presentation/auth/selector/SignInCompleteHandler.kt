/*
 * On sign-in completion, ignores the None result and posts the sign-in success effect to the view
 * model.
 */
package com.torberex.presentation.auth.selector

import com.torberex.domain.model.None

class SignInCompleteHandler(
    private val viewModel: SignUpSelectViewModel
) : (None) -> Unit {

    override fun invoke(none: None) {
        viewModel.setEffect(SignInSuccessEffectProvider)
    }
}
