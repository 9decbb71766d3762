/*
 * Hosts the edit screen in a Hilt-injected fragment, so the screen's back action pops this
 * fragment off the navigation stack.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class SttQcEditFragment : Hilt_SttQcEditFragment() {

    @Composable
    override fun RootContent() {
        SttQcEditScreen(
            onNavPopback = { navPopBack() }
        )
    }
}
