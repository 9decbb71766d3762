/*
 * The refresh click is the only intent the speaking history screen sends.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import com.torberex.core.mvi.ViewIntent

interface SpeakingHistoryIntent : ViewIntent {
    data object OnClickRefresh : SpeakingHistoryIntent
}
