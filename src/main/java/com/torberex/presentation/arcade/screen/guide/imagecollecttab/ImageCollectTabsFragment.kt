package com.torberex.presentation.arcade.screen.guide.imagecollecttab

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ImageCollectTabsFragment : Hilt_ImageCollectTabsFragment() {

    @Composable
    override fun RootContent() {
        ImageCollectTabsScreen(
            onBack = { navPopBack() },
        )
    }
}
