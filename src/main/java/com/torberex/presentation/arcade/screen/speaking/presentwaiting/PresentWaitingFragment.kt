/*
 * Hosts the present-waiting Compose screen inside a Hilt-injected fragment and maps its callbacks
 * to navigation. Back goes through navPopBack. Each of the two result callbacks passes its five
 * reward values into a generated Directions action and navigates with options that clear the back
 * stack above ParticipateHomeFragment.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation's argument makes the generated Hilt_PresentWaitingFragment base extend
 * ComposableFragment, which is why this class extends the generated name.
 */
@AndroidEntryPoint(ComposableFragment::class)
class PresentWaitingFragment : Hilt_PresentWaitingFragment() {
    @Composable
    override fun RootContent() {
        PresentWaitingScreen(
            onNavPopback = { navPopBack() },
            onNavigateToPresentResult = { lottieUrl, totalPoint, expectedPoint, bonusExp, bonusPoint ->
                navigate(
                    PresentWaitingFragmentDirections.actionPresentWaitingFragmentToPresentResultFragment(
                        lottieUrl = lottieUrl,
                        totalPoint = totalPoint,
                        expectedPoint = expectedPoint,
                        bonusExp = bonusExp,
                        bonusPoint = bonusPoint,
                    )
                ) {
                    // Non-inclusive popUpTo keeps ParticipateHomeFragment but removes everything
                    // above it, this waiting screen included, so Back from the result screen
                    // returns home instead of here.
                    popUpTo(R.id.ParticipateHomeFragment) {
                        inclusive = false
                    }
                }
            },
            onNavigateToPresentReceived = { lottieUrl, totalPoint, expectedPoint, bonusExp, bonusPoint ->
                navigate(
                    PresentWaitingFragmentDirections.actionPresentWaitingFragmentToPresentReceivedFragment(
                        lottieUrl = lottieUrl,
                        totalPoint = totalPoint,
                        expectedPoint = expectedPoint,
                        bonusExp = bonusExp,
                        bonusPoint = bonusPoint,
                    )
                ) {
                    // Same back-stack clearing as the result path.
                    popUpTo(R.id.ParticipateHomeFragment) {
                        inclusive = false
                    }
                }
            }
        )
    }
}
