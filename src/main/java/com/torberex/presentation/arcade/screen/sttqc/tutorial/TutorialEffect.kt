/*
 * One-shot effects the tutorial screen emits: open the edit step with answer data, go to the
 * tutorial end for a feed card, or show a snackbar.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import com.torberex.core.mvi.ViewEffect

sealed interface TutorialEffect : ViewEffect {
    data class NavigateToSttQcEdit(
        val answers: List<String>,
        val targets: List<String>,
        val voiceFileUrl: String,
        val isOriginArabic: Boolean,
    ): TutorialEffect
    @JvmInline value class NavigateToTutorialEnd(val feedCardId: Long): TutorialEffect
    data class ShowSnackbar(
        val message: String,
        val isSuccess: Boolean,
    ): TutorialEffect
}
