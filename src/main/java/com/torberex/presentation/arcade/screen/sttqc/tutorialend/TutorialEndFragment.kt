/*
 * Hosts the tutorial-end Compose screen in a fragment and turns its two callbacks into navigation:
 * closing pops the back stack, and starting play moves to the play fragment with the card id.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend

import androidx.compose.runtime.Composable

import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate

import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class TutorialEndFragment : Hilt_TutorialEndFragment() {

    @Composable
    override fun RootContent() {
        TutorialEndScreen(
            onNavPopback = ::navPopBack,
            onNavigateToSttQcPlay = { feedCardId ->
                navigate(
                    TutorialEndFragmentDirections.actionTutorialEndFragmentToSttQcPlayFragment(
                        feedCardId = feedCardId
                    )
                ) {
                    // Pops every destination above ParticipateHomeFragment but keeps that one, so
                    // going back from play returns there instead of to this tutorial screen.
                    popUpTo(R.id.ParticipateHomeFragment) {
                        inclusive = false
                    }
                }
            }
        )
    }
}
