/*
 * Hosts the caption-info Compose screen inside a Hilt-enabled fragment. It turns the screen's two
 * navigation callbacks into fragment navigation calls.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt plugin generates Hilt_CaptionInfoFragment as a subclass of ComposableFragment, and this
 * class extends that generated base.
 */
@AndroidEntryPoint(ComposableFragment::class)
class CaptionInfoFragment : Hilt_CaptionInfoFragment() {
    @Composable
    override fun RootContent() {
        // Going back simply pops the stack. Editing passes the chosen ImageCaptionInfo as the
        // argument of the generated Safe Args action to EditCaptionFragment.
        CaptionInfoScreen(
            onNavPopback = { navPopBack() },
            onNavigateToEditCaption = { imageCaptionInfo ->
                navigate(
                    CaptionInfoFragmentDirections.actionCaptionInfoFragmentToEditCaptionFragment(
                        imageCaptionInfo
                    )
                )
            }
        )
    }
}
