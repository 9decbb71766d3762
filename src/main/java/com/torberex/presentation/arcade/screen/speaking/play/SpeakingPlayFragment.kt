/*
 * Hosts SpeakingPlayScreen in a fragment and turns its back callback and four route callbacks into
 * navigation calls. Back pops straight to ParticipateHomeFragment. Each forward route pops to that
 * same destination and keeps it, so Back from any result screen returns to the participate home
 * rather than the play screen. Three routes pass a lottie URL, and two of those also pass counts
 * as arguments.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class SpeakingPlayFragment : Hilt_SpeakingPlayFragment() {

    @Composable
    override fun RootContent() {
        // Each callback is remembered with the fragment as its key, so recomposition hands
        // SpeakingPlayScreen the same lambda instances until a different fragment hosts the
        // composition.
        SpeakingPlayScreen(
            onNavPopback = remember(this) {
                { navPopBack(R.id.ParticipateHomeFragment, false) }
            },
            onNavigateToTimeout = remember(this) {
                {
                    // Timeout is the only route with custom animations. Enter and popExit use the
                    // design system's move animations, while exit and popEnter use none, so only
                    // the timeout screen animates in and out.
                    navigate(SpeakingPlayFragmentDirections.actionSpeakingPlayFragmentToTimeoutFragment()) {
                        // Here inclusive = false keeps ParticipateHomeFragment on the stack. For
                        // example, Home → Play becomes Home → Timeout, and Back then lands on
                        // Home.
                        popUpTo(R.id.ParticipateHomeFragment) { inclusive = false }
                        anim {
                            enter = com.torberex.design.system.R.anim.move_in_enter
                            exit = com.torberex.design.system.R.anim.none
                            popEnter = com.torberex.design.system.R.anim.none
                            popExit = com.torberex.design.system.R.anim.move_out_exit
                        }
                    }
                }
            },
            onNavigateToEmptyCard = remember(this) {
                { lottieUrl: String ->
                    navigate(SpeakingPlayFragmentDirections.actionSpeakingPlayFragmentToEmptyCardFragment(lottieUrl)) {
                        popUpTo(R.id.ParticipateHomeFragment) { inclusive = false }
                    }
                }
            },
            onNavigateToAfterPresent = remember(this) {
                { lottieUrl: String, easyCnt: Int, midCnt: Int, diffCnt: Int, presentCnt: Int ->
                    navigate(
                        SpeakingPlayFragmentDirections
                            .actionSpeakingPlayFragmentToPresentReceivedFragment(
                                lottieUrl,
                                easyCnt,
                                midCnt,
                                diffCnt,
                                presentCnt
                            )
                    ) {
                        // The four counts must stay in the order the action declares. All are Int,
                        // so swapping two would still compile but mislabel them on the received
                        // screen.
                        popUpTo(R.id.ParticipateHomeFragment) { inclusive = false }
                    }
                }
            },
            onNavigateToBeforePresent = remember(this) {
                { lottieUrl: String, waitingCnt: Int ->
                    navigate(
                        SpeakingPlayFragmentDirections
                            .actionSpeakingPlayFragmentToPresentWaitingFragment(
                                lottieUrl,
                                waitingCnt
                            )
                    ) {
                        popUpTo(R.id.ParticipateHomeFragment) { inclusive = false }
                    }
                }
            }
        )
    }
}
