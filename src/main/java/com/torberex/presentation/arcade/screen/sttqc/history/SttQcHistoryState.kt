/*
 * Declares the screen state as a single object with no fields, so every state emitted is the same
 * instance.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import com.torberex.core.mvi.ViewState

data object SttQcHistoryState : ViewState
