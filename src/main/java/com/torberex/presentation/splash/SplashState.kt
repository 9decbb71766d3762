/*
 * Models the splash screen's two view states: Loading first, then Loaded carrying service info and
 * a language id.
 */
package com.torberex.presentation.splash

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.ServiceInfo

sealed interface SplashState : ViewState {

    data object Loading : SplashState
    data class Loaded(
        val systemLangId: Int = -1,
        val serviceInfo: ServiceInfo
    ) : SplashState

}
