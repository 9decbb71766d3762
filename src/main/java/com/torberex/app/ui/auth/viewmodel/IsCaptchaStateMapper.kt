/*
 * Yields true only for the Captcha state and false for every other state, including Code.
 */
package com.torberex.app.ui.auth.viewmodel

import androidx.arch.core.util.Function

class IsCaptchaStateMapper : Function<AuthVerifyCaptchaViewModel.State, Boolean> {
    override fun apply(state: AuthVerifyCaptchaViewModel.State): Boolean {
        return state == AuthVerifyCaptchaViewModel.State.Captcha
    }
}
