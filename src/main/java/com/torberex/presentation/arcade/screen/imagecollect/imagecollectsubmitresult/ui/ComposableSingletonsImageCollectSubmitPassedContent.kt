/*
 * Defines composable lambdas, each created once, for the passed-submission screen: a filter
 * description drawn inside a lazy grid item, a header with total and bonus figures, an adaptive
 * grid of five captioned image tiles, and the filter description on its own with a background and
 * padding. Each lambda passes fixed values and keeps no state between compositions.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.presentation.common.model.ImageCaptionInfo
import kotlin.collections.listOf

object `ComposableSingletons$ImageCollectSubmitPassedContentKt` {

    /**
     * The LazyGridItemScope receiver means this lambda can only run as the content of a lazy grid
     * item. It calls the description with no arguments.
     */
    internal val lambda_1: @Composable LazyGridItemScope.() -> Unit = {
        ImageCollectSubmitPassedImagePathFilterDescription()
    }

    /**
     * Counts are passed as ready-made strings with their units attached, such as "5장" and "50P",
     * so the header gets no numeric values.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ImageCollectSubmitPassedHeader(
            modifier = Modifier.fillMaxWidth().background(TorberexTheme.colors.background.groupedUpperBase),
            totalPrefixStringValue = "총",
            totalStringValue = "제출 완료",
            totalNumberValue = "5장",
            bonusPrefixStringValue = "최대",
            bonusStringValue = "지급",
            bonusPointValue = "50P"
        )
    }

    /**
     * Adaptive(100.dp) fits as many columns as keep each at least 100dp wide. For example, a 360dp
     * width minus 32dp of padding leaves 328dp. The column count is (328+6)/(100+6) ≈ 3.15, which
     * rounds down to 3, so each column is about 105dp. The five tiles then fill two rows of 3 and
     * 2, with an 8dp gap between rows.
     */
    internal val lambda_3: @Composable () -> Unit = {
        LazyVerticalGrid(
            modifier = Modifier.background(TorberexTheme.colors.background.groupedBase),
            columns = GridCells.Adaptive(100.dp),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            content = {
                listOf(ImageCaptionInfo(), ImageCaptionInfo(), ImageCaptionInfo(), ImageCaptionInfo(), ImageCaptionInfo()).forEach {
                    // Each default-built ImageCaptionInfo supplies its own imageUrl and caption,
                    // and both flags are true. No key is given, so grid items are identified by
                    // their position.
                    item { ImageCollectSubmitPassedImageItem(Modifier, it.imageUrl, it.caption, true, true) }
                }
            })
    }

    /**
     * The background is applied after fillMaxWidth and before the padding, so it spans the full
     * width, including the 16dp padding.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ImageCollectSubmitPassedImagePathFilterDescription(
            modifier = Modifier
                .fillMaxWidth()
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(space16)
        )
    }
}
