/*
 * Lists the one-time effects the play screen can emit: five navigation targets and a snackbar that
 * carries a point value, where the two data objects carry no data.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.core.mvi.ViewEffect
import kotlin.jvm.JvmInline

sealed interface SttQcPlayEffect : ViewEffect {

    data class NavigateToSttQcEdit(
        val origins: List<String>,
        val targets: List<String>,
        val voiceFileUrl: String,
        val isOriginArabic: Boolean
    ) : SttQcPlayEffect

    data object NavigateToExpiredCard : SttQcPlayEffect

    data object NavigateToDailyLimit : SttQcPlayEffect

    data class NavigateToBanned(
        val lottieUrl: String,
        val restrictedHour: Int
    ) : SttQcPlayEffect

    @JvmInline
    value class NavigateToEmptyCard(val lottieUrl: String): SttQcPlayEffect

    @JvmInline
    value class ShowSnackbar(val point: Int): SttQcPlayEffect

}
