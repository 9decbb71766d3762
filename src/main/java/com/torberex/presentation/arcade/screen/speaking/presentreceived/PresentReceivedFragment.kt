/*
 * Hosts the present-received screen in a Hilt-injected fragment whose Compose root renders
 * PresentReceivedScreen and pops the navigation back stack when the screen asks to go back.
 */
package com.torberex.presentation.arcade.screen.speaking.presentreceived

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class PresentReceivedFragment : Hilt_PresentReceivedFragment() {

    @Composable
    override fun RootContent() {
        PresentReceivedScreen(
            onNavPopback = { navPopBack() }
        )
    }
}
