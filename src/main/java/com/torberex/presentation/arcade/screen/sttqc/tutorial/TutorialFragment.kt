/*
 * Hosts the tutorial Compose screen in a Hilt fragment and turns its three callbacks into
 * navigation: going back, moving on to the edit step, or moving on to the tutorial end.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class TutorialFragment : Hilt_TutorialFragment() {

    @Composable
    override fun RootContent() {
        // The edit action takes the screen's lists as arrays, and the screen's isReversed flag is
        // passed on as the destination's isTutorial argument.
        TutorialScreen(
            onNavPopback = { navPopBack() },
            onNavigateToSttQcEdit = { origins, targets, answers, isReversed, voiceFileUrl, isOriginArabic ->
                navigate(
                    TutorialFragmentDirections.actionTutorialFragmentToSttQcEditFragment(
                        origins = origins.toTypedArray(),
                        targets = targets.toTypedArray(),
                        answers = answers.toTypedArray(),
                        voiceFileUrl = voiceFileUrl,
                        isOriginArabic = isOriginArabic,
                        isTutorial = isReversed,
                    ),
                )
            },
            onNavigateToTutorialEnd = { feedCardId ->
                navigate(
                    TutorialFragmentDirections.actionTutorialFragmentToTutorialEndFragment(
                        feedCardId,
                    ),
                ) {
                    // If ParticipateHomeFragment is on the back stack, every entry above it is
                    // popped while it stays, so going back from the tutorial end lands on that
                    // home screen instead of this tutorial.
                    popUpTo(R.id.ParticipateHomeFragment) { inclusive = false }
                }
            },
        )
    }
}
