/*
 * Hilt-injected fragment whose whole UI is PresentResultScreen; the screen's single callback pops
 * this fragment off the navigation stack.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class PresentResultFragment : Hilt_PresentResultFragment() {

    @Composable
    override fun RootContent() {
        PresentResultScreen {
            navPopBack()
        }
    }
}
