package com.torberex.presentation.arcade.screen.sttqc.missionguide

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SttQcMissionGuideFragment : ComposeFragment() {

    @Composable
    override fun RootContent() {
        // Only back navigation is wired; it pops the fragment's back stack.
        SttQcMissionGuideScreen(
            onBack = { navPopBack() },
        )
    }

}
