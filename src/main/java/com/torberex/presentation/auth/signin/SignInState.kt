/*
 * Models the sign-in screen as one read-only state value holding sign types, typed credentials and
 * UI flags.
 */
package com.torberex.presentation.auth.signin

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.auth.SignType

/**
 * The defaults describe a fresh screen with an empty form, a disabled login button and a hidden
 * progress bar.
 */
data class SignInState(
    val signTypeList: List<SignType> = emptyList(),
    val id: String = "",
    val password: String = "",
    val isBtnLoginEnabled: Boolean = false,
    val visibleProgressBar: Boolean = false
) : ViewState
