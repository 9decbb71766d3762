/*
 * Sealed root type for the intents sent to the expired-card view model, marked immutable for
 * Compose.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired

import androidx.compose.runtime.Immutable
import com.torberex.core.mvi.ViewIntent

@Immutable
internal sealed interface ExpiredCardIntent: ViewIntent
