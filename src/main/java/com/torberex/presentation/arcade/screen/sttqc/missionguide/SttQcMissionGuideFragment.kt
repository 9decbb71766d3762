/*
 * Hosts the mission guide screen in a Hilt-injected fragment. Its Compose root pops the navigation
 * back stack when the screen asks to go back.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class SttQcMissionGuideFragment : Hilt_SttQcMissionGuideFragment() {

    @Composable
    override fun RootContent() {
        SttQcMissionGuideScreen(
            onNavPopback = { navPopBack() },
        )
    }

}
