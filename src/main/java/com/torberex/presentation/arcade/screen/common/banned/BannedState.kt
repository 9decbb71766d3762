/*
 * Models the banned screen as loading, error or success, where success holds the animation URL,
 * the restricted hour and the origin string.
 */
package com.torberex.presentation.arcade.screen.common.banned

import com.torberex.core.mvi.ViewState

sealed interface BannedState : ViewState {

    data object Loading : BannedState

    data class Success(
        val lottieUrl: String = "",
        val restrictedHour: Int = -1,
        val nativeLanguageOrigin: String = ""
    ) : BannedState

    data object Error : BannedState
}
