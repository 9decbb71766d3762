package com.torberex.app.ui.auth.viewmodel

import androidx.lifecycle.MutableLiveData

internal class StateResetFlagSetter(
    private val flag: MutableLiveData<Boolean>
) : (AuthVerifyCaptchaViewModel.State) -> Unit {
    /**
     * The state value is ignored, so every emission resets the flag to false.
     */
    override fun invoke(state: AuthVerifyCaptchaViewModel.State) {
        flag.value = false
    }
}
