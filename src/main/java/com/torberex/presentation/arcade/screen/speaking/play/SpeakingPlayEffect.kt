/*
 * One-off effects for the speaking play screen: a mute snackbar, a timeout, a re-record dialog,
 * and three navigations carrying a lottie URL and point values, sealed so a `when` over them can
 * be exhaustive.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import com.torberex.core.mvi.ViewEffect
import kotlin.jvm.JvmInline

sealed interface SpeakingPlayEffect: ViewEffect {
    data object OnShowMediaMuteSnackbar: SpeakingPlayEffect
    data object NavToSpeakingTimeout : SpeakingPlayEffect
    data object ShowRerecordDialog : SpeakingPlayEffect

    /**
     * A value class with one property lets the JVM often pass the URL as a plain String without
     * allocating a wrapper.
     */
    @JvmInline
    value class NavigateToEmptyCard(
        val lottieUrl: String,
    ) : SpeakingPlayEffect

    data class NavigateToBeforePresent(
        val lottieUrl: String,
        val expectedPoint: Int,
    ) : SpeakingPlayEffect

    data class NavigateToAfterPresent(
        val lottieUrl: String,
        val totalPoint: Int,
        val expectedPoint: Int,
        val bonusExp: Int,
        val bonusPoint: Int,
    ) : SpeakingPlayEffect
}
