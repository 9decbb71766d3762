/*
 * Lazily supplies the wrapped exception's message, which may be null, as toast text.
 */
package com.torberex.presentation.auth.signin

import com.torberex.core.exception.BaseException

class SignInViewModelErrorMessage(
    private val exception: BaseException
) : Function0<String?> {
    override fun invoke(): String? {
        return exception.message
    }
}
