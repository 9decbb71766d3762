/*
 * Hosts the select-caption Compose screen in a Hilt fragment and turns the screen's callbacks into
 * navigation: back pops the stack, and the detail callback builds directions from the event id,
 * no-text flag and category.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption

import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class SelectCaptionFragment : Hilt_SelectCaptionFragment() {
    @Composable
    override fun RootContent() {
        // A null category is replaced by a default CategoryItemUiModel, so the directions call
        // always gets a non-null category.
        SelectCaptionScreen(
            onNavPopback = { navPopBack() },
            onNavigateToImageCollectDetail = { eventId, isWithNoText, categoryItem ->
                navigate(
                    SelectCaptionFragmentDirections.actionSelectCaptionFragmentToImageCollectDetailFragment(
                        eventId = eventId,
                        isCollectWithNoText = isWithNoText,
                        categoryItem = categoryItem ?: CategoryItemUiModel()
                    )
                )
            }
        )
    }
}
