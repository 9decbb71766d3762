/*
 * Three singleton view intents: start clicks, refresh, and action chat item clicks.
 */
package com.torberex.presentation.arcade.screen.common.intro

import com.torberex.core.mvi.ViewIntent

sealed interface IntroIntent : ViewIntent {
    data object OnClickStart : IntroIntent

    data object OnRefresh : IntroIntent

    data object OnClickActionChatItem : IntroIntent
}
