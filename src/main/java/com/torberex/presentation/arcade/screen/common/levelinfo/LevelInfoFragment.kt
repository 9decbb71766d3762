/*
 * Hilt-injected fragment whose composable root is the level info screen. It pops the navigation
 * back stack when the screen asks to go back.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo

import androidx.compose.runtime.Composable

import com.torberex.presentation.common.ext.navPopBack

import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class LevelInfoFragment : Hilt_LevelInfoFragment() {

    @Composable
    override fun RootContent() {
        LevelInfoScreen(
            onNavPopback = { navPopBack() }
        )
    }

}
