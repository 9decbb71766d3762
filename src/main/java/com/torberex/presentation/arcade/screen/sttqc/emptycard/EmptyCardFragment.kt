/*
 * A Hilt entry-point fragment that hosts the empty-card screen and renders EmptyCardScreen as its
 * root content.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbsUIContextFragment::class)
class EmptyCardFragment : Hilt_EmptyCardFragment<EmptyCardIntent, EmptyCardState, EmptyCardEffect>() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes.
     */
    override val viewModel: EmptyCardViewModel by viewModels()

    override fun processEffect(effect: EmptyCardEffect) {
    }

    @Composable
    override fun RootContent() {
        EmptyCardScreen()
    }
}
