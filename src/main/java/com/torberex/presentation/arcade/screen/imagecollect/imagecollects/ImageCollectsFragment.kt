/*
 * Hosts the image collects Compose screen inside a Hilt-injected fragment and turns the screen's
 * callbacks into navigation. RootContent gives the screen one back-press handler and three
 * handlers. Each of the three takes an event id and a no-text flag and navigates with the matching
 * generated direction. The flag reaches every destination unchanged.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.model.CategoryItemUiModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Naming the base class here lets Hilt generate Hilt_ImageCollectsFragment, which extends
 * ComposableFragment and is the real superclass.
 */
@AndroidEntryPoint(ComposableFragment::class)
class ImageCollectsFragment : Hilt_ImageCollectsFragment() {
    @Composable
    override fun RootContent() {
        // Only the detail route adds a categoryItem, built with CategoryItemUiModel's no-argument
        // constructor; the info and caption routes forward just the id and flag.
        ImageCollectsScreen(
            onNavPopback = { navPopBack() },
            onNavigateToImageCollectDetail = { eventId, isCollectWithNoText ->
                navigate(
                    ImageCollectsFragmentDirections.actionImageCollectsFragmentToImageCollectDetailFragment(
                        eventId = eventId,
                        isCollectWithNoText = isCollectWithNoText,
                        categoryItem = CategoryItemUiModel()
                    )
                )
            },
            onNavigateToImageCollectInfo = { eventId, isCollectWithNoText ->
                navigate(
                    ImageCollectsFragmentDirections.actionImageCollectsFragmentToImageCollectInfoFragment(
                        eventId = eventId,
                        isCollectWithNoText = isCollectWithNoText
                    )
                )
            },
            onNavigateToSelectCaption = { eventId, isCollectWithNoText ->
                navigate(
                    ImageCollectsFragmentDirections.actionImageCollectsFragmentToSelectCaptionFragment(
                        eventId = eventId,
                        isCollectWithNoText = isCollectWithNoText
                    )
                )
            }
        )
    }
}
