/*
 * User actions the tutorial-end screen sends; pressing play is the only one.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend

import com.torberex.core.mvi.ViewIntent

sealed interface TutorialEndIntent : ViewIntent {
    data object OnClickPlay : TutorialEndIntent
}
