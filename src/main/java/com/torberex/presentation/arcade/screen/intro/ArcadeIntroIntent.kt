/*
 * The two clicks the arcade intro screen sends as intents: arcade info and participator.
 */
package com.torberex.presentation.arcade.screen.intro

import com.torberex.core.mvi.ViewIntent

sealed interface ArcadeIntroIntent : ViewIntent {
    data object OnClickArcadeInfo : ArcadeIntroIntent
    data object OnClickArcadeParticipator : ArcadeIntroIntent
}
