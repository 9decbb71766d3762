/*
 * Routes sign-in failures by BaseException code: 404 runs the optional callback, 1112 posts an
 * alert effect, and any other code posts a toast.
 */
package com.torberex.presentation.auth.selector

import com.torberex.core.exception.asBaseExceptionOrNull

class SignInErrorHandler(
    private val signInError: (() -> Unit)?,
    private val viewModel: SignUpSelectViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Errors that don't convert to a BaseException are dropped with no effect.
        error.asBaseExceptionOrNull()?.let { e ->
            when (e.code) {
                404 -> signInError?.invoke()
                1112 -> {
                    viewModel.setEffect(ShowAlertEffectProvider(e))
                }
                else -> {
                    viewModel.setToastEffect(ExceptionMessageProvider(e))
                }
            }
        }
    }
}
