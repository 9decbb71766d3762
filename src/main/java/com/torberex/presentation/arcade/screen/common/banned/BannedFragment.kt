/*
 * Hosts the banned screen in a Compose fragment and turns its two callbacks into navigation: one
 * forward to the mission guide, one back.
 */
package com.torberex.presentation.arcade.screen.common.banned

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
internal class BannedFragment : Hilt_BannedFragment() {

    @Composable
    override fun RootContent() {
        BannedScreen(
            onNavToMissionGuide = {
                navigate(
                    BannedFragmentDirections.actionBannedFragmentToSttQcMissionGuideFragment(
                        nativeLanguageOrigin = it,
                    )
                ) {
                    // Clears the back stack down to ParticipateHomeFragment but keeps that screen,
                    // so going back from the mission guide lands there and not on this screen.
                    popUpTo(R.id.ParticipateHomeFragment) { inclusive = false }
                }
            },
            onNavPopback = {
                navPopBack()
            }
        )
    }
}
