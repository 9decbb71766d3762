/*
 * Hosts the caption editing screen inside a Hilt-injected fragment, whose Compose root wires
 * leaving the screen to the fragment's navPopBack.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable

import com.torberex.presentation.common.ext.navPopBack

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class EditCaptionFragment : Hilt_EditCaptionFragment() {

    @Composable
    override fun RootContent() {
        EditCaptionScreen(
            onNavPopback = { navPopBack() }
        )
    }
}
