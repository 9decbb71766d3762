/*
 * Turns a verification state into the source the view model supplies for it, asking the model anew
 * on each call.
 */
package com.torberex.app.ui.auth.viewmodel

import androidx.arch.core.util.Function

class CaptchaOrCodeSourceMapper(
    private val model: AuthVerifyCaptchaViewModel
) : Function<AuthVerifyCaptchaViewModel.State, Any> {

    override fun apply(state: AuthVerifyCaptchaViewModel.State): Any {
        // Any state other than Captcha, not only Code, falls through to the code source.
        return if (state == AuthVerifyCaptchaViewModel.State.Captcha) {
            model.captchaSource()
        } else {
            model.codeSource()
        }
    }
}
