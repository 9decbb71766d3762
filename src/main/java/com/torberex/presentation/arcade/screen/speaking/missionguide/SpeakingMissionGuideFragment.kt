/*
 * Hosts the speaking mission guide screen in a Compose fragment and passes it a back callback that
 * pops the navigation stack.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class SpeakingMissionGuideFragment : Hilt_SpeakingMissionGuideFragment() {

    @Composable
    override fun RootContent() {
        // Keyed on the fragment, so recompositions reuse one callback instead of creating a new
        // lambda.
        val onBack = remember(this) {
            {
                navPopBack()
            }
        }
        
        SpeakingMissionGuideScreen(onNavPopback = onBack)
    }
}
