/*
 * Ignores the emitted value and resets the view model's captcha input to an empty string.
 */
package com.torberex.app.ui.auth.viewmodel

internal class ClearErrorObserver(
    private val model: AuthVerifyCaptchaViewModel
) : (String) -> Unit {
    override fun invoke(unused: String) {
        model.captchaInput.value = ""
    }
}
