/*
 * A singleton view state with no fields, because the timeout screen holds no data.
 */
package com.torberex.presentation.arcade.screen.speaking.timeout

import com.torberex.core.mvi.ViewState

object SpeakingTimeoutState : ViewState
