/*
 * Maps a sign-in failure to UI feedback by error code. A 404 runs the optional signInError
 * callback, and a 1112 shows a forgot-password alert. Any other code shows the exception message
 * as a toast.
 */
package com.torberex.presentation.auth.signin

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.DialogButtonLineType
import com.torberex.design.system.build
import com.torberex.presentation.common.langset.LangSet

class SignInViewModelSignInError(
    private val signInError: (() -> Unit)?,
    private val viewModel: SignInViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // When the conversion yields null, nothing is shown at all.
        e.asBaseExceptionOrNull()?.let { exception ->
            when (exception.code) {
                // With a null callback, a 404 does nothing.
                404 -> signInError?.invoke()
                1112 -> {
                    viewModel.setEffect(
                        SignInViewModelShowAlert(
                            spec = build {
                                it.message = exception.message
                                it.positiveText = LangSet.get("forgot")
                                // The positive button sets the reset-password navigation effect
                                // through SignInViewModelForgotPasswordCallback.
                                it.positiveClicked = DialogButtonClickListener(
                                    SignInViewModelForgotPasswordCallback(viewModel)
                                )
                                it.negativeText = LangSet.get("cancel")
                                it.buttonLineType = DialogButtonLineType.MULTI_LINE
                            }
                        )
                    )
                }
                else -> viewModel.setToastEffect(SignInViewModelErrorMessage(exception))
            }
        }
    }
}
