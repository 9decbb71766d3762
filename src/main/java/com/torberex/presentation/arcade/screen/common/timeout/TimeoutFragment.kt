/*
 * Shows TimeoutScreen as this Hilt entry-point fragment's Compose root content, passing navPopBack
 * as the screen's callback.
 */
package com.torberex.presentation.arcade.screen.common.timeout

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class TimeoutFragment : Hilt_TimeoutFragment() {

    @Composable
    override fun RootContent() {
        TimeoutScreen {
            navPopBack()
        }
    }
}
