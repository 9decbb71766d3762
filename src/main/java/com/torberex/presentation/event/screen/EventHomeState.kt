/*
 * Three data-free screen states; the fragment hides both its loading and error views on Success.
 */
package com.torberex.presentation.event.screen

import com.torberex.core.mvi.ViewState

internal sealed interface EventHomeState : ViewState {

    data object Success : EventHomeState
    data object Loading : EventHomeState
    data object Error : EventHomeState

}
