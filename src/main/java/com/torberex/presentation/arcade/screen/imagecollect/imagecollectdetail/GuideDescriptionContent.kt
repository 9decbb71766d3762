/*
 * Content for an animated-visibility block: when invoked inside an AnimatedVisibilityScope, it
 * renders the guide-description container at full height within the given padding. The container
 * is filled from the Success state's detail info, its no-text flag and the current category's
 * text.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui.ImageCollectDetailGuideDescriptionContainer

internal class GuideDescriptionContent(
    private val paddingValues: PaddingValues,
    private val state: ImageCollectDetailState) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Unchecked cast: the state must be ImageCollectDetailState.Success, or a
        // ClassCastException is thrown.
        val uiState = state as ImageCollectDetailState.Success
        ImageCollectDetailGuideDescriptionContainer(
            modifier = Modifier
                .fillMaxHeight()
                .padding(paddingValues),
        imageCollectDetailInfo = uiState.imageCollectDetailInfo,
        isCollectWithNoText = uiState.isCollectWithNoText,
        currentCategory = uiState.currentCategoryItem.trText
        )
    }

}
