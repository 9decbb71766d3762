package com.torberex.app.ui.auth.viewmodel

import androidx.arch.core.util.Function

/**
 * True only for the Code state; Captcha and any other state map to false.
 */
class IsCodeStateMapper : Function<AuthVerifyCaptchaViewModel.State, Boolean> {
    override fun apply(state: AuthVerifyCaptchaViewModel.State): Boolean {
        return state == AuthVerifyCaptchaViewModel.State.Code
    }
}
