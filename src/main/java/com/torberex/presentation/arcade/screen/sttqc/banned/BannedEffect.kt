/*
 * Sealed marker type for one-off effects of the banned screen.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned

import com.torberex.core.mvi.ViewEffect

sealed interface BannedEffect: ViewEffect
