/*
 * Hosts the duplicate-device Compose screen in a Hilt entry-point fragment.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable

import com.torberex.presentation.common.ext.navPopBack

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
internal class DuplicateDeviceFragment :
    Hilt_DuplicateDeviceFragment() {

    @Composable
    override fun RootContent() {
        // When the screen asks to go back, navPopBack pops this fragment off the navigation stack.
        DuplicateDeviceScreen(
            onNavPopback = { navPopBack() },
        )
    }
}
