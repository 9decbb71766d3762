/*
 * The point screen's view state; Loading is its only defined case.
 */
package com.torberex.presentation.mypage.screen.mypoint

import com.torberex.core.mvi.ViewState

sealed interface MyPointState : ViewState {
    data object Loading : MyPointState
}
