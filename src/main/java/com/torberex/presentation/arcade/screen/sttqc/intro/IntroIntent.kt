/*
 * User actions the intro screen sends: tapping the action chat item and refreshing.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro

import com.torberex.core.mvi.ViewIntent

interface IntroIntent : ViewIntent {

    data object OnClickActionChatItem : IntroIntent

    data object OnRefresh : IntroIntent
}
