/*
 * Hosts the level-up screen in a Hilt entry-point fragment. It draws LevelUpScreen as its root
 * content and turns the screen's back request into navPopBack.
 */
package com.torberex.presentation.arcade.screen.common.levelup

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class LevelUpFragment : Hilt_LevelUpFragment() {

    @Composable
    override fun RootContent() {
        // The lambda holds off navPopBack until the screen asks to leave.
        LevelUpScreen(
            onNavPopback = { navPopBack() },
        )
    }
}
