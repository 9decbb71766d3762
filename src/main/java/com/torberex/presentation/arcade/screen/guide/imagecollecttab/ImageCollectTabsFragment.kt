/*
 * Hosts the image collect tabs Compose screen inside a Hilt-injected fragment and passes
 * navPopBack as the screen's back callback, so that callback pops this fragment off the navigation
 * stack.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
internal class ImageCollectTabsFragment : Hilt_ImageCollectTabsFragment() {

    @Composable
    override fun RootContent() {
        ImageCollectTabsScreen(
            onNavPopback = { navPopBack() },
        )
    }
}
