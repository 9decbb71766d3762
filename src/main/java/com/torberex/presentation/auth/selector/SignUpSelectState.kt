/*
 * Screen state: sign-in options to show (none by default) and whether the progress bar is visible.
 */
package com.torberex.presentation.auth.selector

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.auth.SignType

data class SignUpSelectState(
    val snsTypeList: List<SignType> = emptyList(),
    val visibleProgressBar: Boolean = false
) : ViewState
