/*
 * Sealed marker for intents sent to BannedViewModel, which processes none.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned

import com.torberex.core.mvi.ViewIntent

sealed interface BannedIntent: ViewIntent
