/*
 * Models the participate home screen as a sealed state with four cases: Loading, Error, BeforePlay
 * and AfterPlay. Derived properties read the current case to pick the animation URL, enable the
 * participate button and flag restriction, so the UI needs no branching of its own. Only
 * BeforePlay and AfterPlay carry mission stats and count as success.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeMissionStats
import com.torberex.presentation.common.model.ArcadeType

sealed interface ParticipateHomeState : ViewState {
    /**
     * Loading and Error carry no stats, so they fall to the else branch.
     */
    val lottieUrl: String
        get() = when (this) {
            is BeforePlay -> {
                // Before play, the awake animation is shown only after the lottie is tapped; until
                // then the sleep animation is used.
                when (isLottieClicked) {
                    true -> {
                        arcadeMissionStats.awakeLottieUrl
                    }

                    else -> {
                        arcadeMissionStats.sleepLottieUrl
                    }
                }
            }

            is AfterPlay -> arcadeMissionStats.mainLottieUrl
            else -> ""
        }

    /**
     * Restriction is checked only after play, so a BeforePlay state is never banned.
     */
    val isBanned: Boolean
        get() = this is AfterPlay && arcadeMissionStats.isRestricted

    /**
     * For example, BeforePlay(isLottieClicked = false) disables the button, while any AfterPlay
     * enables it.
     */
    val isParticipateBtnEnable: Boolean
        get() = (this is BeforePlay && isLottieClicked) || this is AfterPlay

    val isSuccessState: Boolean
        get() = this is BeforePlay || this is AfterPlay

    data object Loading : ParticipateHomeState

    data object Error : ParticipateHomeState

    /**
     * Every field has a default, so BeforePlay() can be built before any stats arrive.
     */
    data class BeforePlay(
        val isLottieClicked: Boolean = false,
        val arcadeMissionStats: ArcadeMissionStats = ArcadeMissionStats(),
        val arcadeType: ArcadeType = ArcadeType.STTQC,
        val nativeLanguageOrigin: String = ""
    ) : ParticipateHomeState

    data class AfterPlay(
        val arcadeMissionStats: ArcadeMissionStats,
        val isPullToRefresh: Boolean = false,
        val arcadeType: ArcadeType = ArcadeType.STTQC,
        val nativeLanguageOrigin: String = ""
    ) : ParticipateHomeState
}
