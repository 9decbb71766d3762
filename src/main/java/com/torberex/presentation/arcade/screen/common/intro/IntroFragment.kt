/*
 * Hosts the intro Compose screen in a fragment and turns its three callbacks into navigation:
 * going back, opening the tutorial, or opening speaking play. Each forward move first pops the
 * back stack down to ParticipateHomeFragment, so the intro is not kept behind the next screen.
 */
package com.torberex.presentation.arcade.screen.common.intro

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.design.system.R as DesignR
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection reaches this fragment through Hilt_IntroFragment, which takes ComposableFragment
 * as its base.
 */
@AndroidEntryPoint(ComposableFragment::class)
class IntroFragment : Hilt_IntroFragment() {

    @Composable
    override fun RootContent() {
        IntroScreen(
            onNavPopback = {
                navPopBack()
            },
            onNavigateToSttQcTutorial = { feedCardId ->
                val action =
                    IntroFragmentDirections.actionIntroFragmentToTutorialFragment(feedCardId)

                navigate(
                    direction = action,
                    optionsBuilder = {
                        popUpTo(R.id.ParticipateHomeFragment) {
                            inclusive = false
                        }
                    }
                )
            },
            onNavigateToSpeakingPlay = { arcadeId ->
                navigate(
                    direction = IntroFragmentDirections.actionIntroFragmentToSpeakingPlayFragment(arcadeId),
                    optionsBuilder = {
                        popUpTo(R.id.ParticipateHomeFragment) {
                            inclusive = false
                        }
                        anim {
                            // enter and exit play when moving forward to speaking play; popEnter
                            // and popExit play when it is popped and the screen underneath
                            // returns.
                            enter = DesignR.anim.slide_in_enter
                            exit = DesignR.anim.slide_in_exit
                            popEnter = DesignR.anim.slide_out_enter
                            popExit = DesignR.anim.slide_out_exit
                        }
                    }
                )
            }
        )
    }
}
