/*
 * Shows the participate home Compose screen inside a fragment and turns each of the screen's
 * navigation callbacks into a navigation call. ParticipateHomeScreen receives only callbacks here.
 * It raises events with their arguments, such as a deck id, an arcade type or popup info, and the
 * fragment maps each one to a generated direction or a deep link. Level-up goes through a deep
 * link with noneOption. Level info and empty card use moveInOutOption. The duplicate-device route
 * clears the back stack down to home.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.R.id as CommonIdRes
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.model.ArcadeType
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation argument names the real base class, so the class extends the Hilt-generated
 * Hilt_ParticipateHomeFragment, which in turn extends ComposableFragment.
 */
@AndroidEntryPoint(ComposableFragment::class)
class ParticipateHomeFragment : Hilt_ParticipateHomeFragment() {

    /**
     * Supplies the fragment's composable content. Each lambda passed below runs navPopBack,
     * deepLink or navigate from this fragment.
     */
    @Composable
    override fun RootContent() {
        // Both history callbacks reuse one history destination and pass a fixed ArcadeType, STTQC
        // or SPEAKING, instead of taking the type from the screen. The mission guide, history,
        // play and intro routes pass no option argument.
        ParticipateHomeScreen(
            onNavPopback = { navPopBack() },
            onNavigateToLevelUp = { popupInfo: ArcadeParticipatePopupInfo, level: ArcadeType ->
                deepLink(DeepLink.LevelUp(popupInfo, level), noneOption)
            },
            onNavigateToLevelInfo = { level ->
                navigate(
                    ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToLevelInfoFragment(level),
                    moveInOutOption
                )
            },
            onNavigateToSttMissionGuide = { nativeLanguageOrigin ->
                navigate(
                    ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSttQcMissionGuideFragment(
                        nativeLanguageOrigin
                    )
                )
            },
            onNavigateToSpeakingMissionGuide = {
                navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSpeakingMissionGuideFragment())
            },
            onNavigateToSttQcHistory = {
                navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToArcadeNewHistoryFragment(ArcadeType.STTQC))
            },
            onNavigateToSttQcPlay = { deckId ->
                navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSttQcPlayFragment(deckId))
            },
            onNavigateToSpeakingHistory = {
                navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToArcadeNewHistoryFragment(ArcadeType.SPEAKING))
            },
            onNavigateToSpeakingPlay = {
                navigate(ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToSpeakingPlayFragment(it))
            },
            onNavigateToIntro = { arcadeType, deckId ->
                navigate(
                    ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToIntroFragment(
                        arcadeType,
                        deckId
                    )
                )
            },
            onNavigateToDuplicateDevice = { imageUrl, bgColor ->
                navigate(
                    ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToDuplicateDeviceFragment(
                        imageUrl, bgColor
                    )
                ) {
                    // Pops every destination above home before the duplicate-device screen opens,
                    // so back from it lands on home, not on this screen.
                    popUpTo(CommonIdRes.home) {
                        // With false, home itself stays on the stack; true would pop home as well.
                        inclusive = false
                    }
                }
            },
            onNavigateToEmptyCard = {
                navigate(
                    ParticipateHomeFragmentDirections.actionParticipateHomeFragmentToEmptyCardFragment(it),
                    moveInOutOption
                )
            }
        )
    }

}
