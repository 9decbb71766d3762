/*
 * Hosts the daily limit screen in a fragment, and wires the screen's back action to the fragment's
 * navPopBack.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt uses ComposableFragment as the real superclass behind Hilt_DailyLimitFragment.
 */
@AndroidEntryPoint(ComposableFragment::class)
class DailyLimitFragment : Hilt_DailyLimitFragment() {

    @Composable
    override fun RootContent() {
        DailyLimitScreen(
            onNavPopback = { navPopBack() }
        )
    }
}
