/*
 * Models the participate home screen as one of four states and derives the animation URL, button
 * and ban flags from whichever state is current; Loading and Error hold no stats, so they fall
 * back to empty or false.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcStats

sealed interface ParticipateHomeState : ViewState {
    data object Loading : ParticipateHomeState

    data class BeforeTutorial(
        val isLottieClicked: Boolean = false,
        val sttQcStats: SttQcStats
    ) : ParticipateHomeState

    data class AfterTutorial(
        val sttQcStats: SttQcStats,
        val isPullToRefresh: Boolean = false
    ) : ParticipateHomeState

    data object Error : ParticipateHomeState

    /**
     * Before the tutorial, a click swaps the sleep animation for the awake one.
     */
    val lottieUrl: String
        get() {
            return when (this) {
                is BeforeTutorial -> {
                    if (isLottieClicked) {
                        sttQcStats.awakeLottieUrl
                    } else {
                        sttQcStats.sleepLottieUrl
                    }
                }

                is AfterTutorial -> sttQcStats.mainLottieUrl
                else -> ""
            }
        }

    /**
     * Before the tutorial, the button stays disabled until the animation is clicked.
     */
    val isParticipateBtnEnable: Boolean
        get() {
            return (this is BeforeTutorial && isLottieClicked) || this is AfterTutorial
        }

    /**
     * BeforeTutorial never counts as banned, even when its stats are restricted.
     */
    val isBanned: Boolean
        get() {
            return when (this) {
                is AfterTutorial -> {
                    sttQcStats.isRestricted
                }

                else -> false
            }
        }

    val isSuccessState: Boolean
        get() = this is BeforeTutorial || this is AfterTutorial
}
