/*
 * Hosts the image collect info screen in a fragment. Each of the screen's navigation callbacks
 * becomes a back pop, a deep link or a navigation-graph action.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable

import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.model.CategoryItemUiModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_ImageCollectInfoFragment as a subclass of ComposableFragment, which enables
 * injection into this fragment.
 */
@AndroidEntryPoint(ComposableFragment::class)
class ImageCollectInfoFragment : Hilt_ImageCollectInfoFragment() {

    /**
     * Supplies the Compose content for the RootContent hook that ComposableFragment declares.
     */
    @Composable
    override fun RootContent() {
        // The guide callback's four values go unchanged into a WebView deep link. The detail
        // action adds a default CategoryItemUiModel as its third argument, while the caption
        // action takes only the event id and the text flag.
        ImageCollectInfoScreen(
            onNavPopback = {
                navPopBack()
            },
            onNavigateToGuide = { url, title, navigateArcadeList, direction ->
                deepLink(
                    DeepLink.WebView(url, title, navigateArcadeList, direction)
                )
            },
            onNavigateToImageCollectDetail = { eventId, isCollectWithNoText ->
                navigate(
                    ImageCollectInfoFragmentDirections.actionImageCollectInfoFragmentToImageCollectDetailFragment(
                        eventId,
                        isCollectWithNoText,
                        CategoryItemUiModel()
                    )
                )
            },
            onNavigateToSelectCaption = { eventId, isCollectWithNoText ->
                navigate(
                    ImageCollectInfoFragmentDirections.actionImageCollectInfoFragmentToSelectCaptionFragment(
                        eventId,
                        isCollectWithNoText
                    )
                )
            }
        )
    }
}
