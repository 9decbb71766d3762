/*
 * Defines the speaking-timeout screen's intent type; it declares no cases, so the screen sends no
 * intents.
 */
package com.torberex.presentation.arcade.screen.speaking.timeout

import com.torberex.core.mvi.ViewIntent

sealed interface SpeakingTimeoutIntent: ViewIntent {

}
