/*
 * Holds three composable lambdas as values on a single object: a back-arrow icon, a bold "done"
 * label for row content, and a CaptionInfoLoaded view built from a fixed CaptionInfoState. Each
 * lambda is created once with the object and fits any slot of its type.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.ImageCaptionInfo

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$CaptionInfoScreenKt` {
    /**
     * The content description is the fixed text "back", not a LangSet lookup like the label below.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }

    /**
     * The RowScope receiver means this can only fill a slot that expects row content.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet.get("done"),
            style = TorberexTheme.typos.bold.font16,
        )
    }

    /**
     * The state has an empty image URL, category id -1, a caption that is not sellable, and text
     * input enabled, drawn with 16 dp padding on every side.
     */
    internal val lambda_3: @Composable () -> Unit = {
        CaptionInfoLoaded(
            modifier = Modifier.padding(16.dp),
            state = CaptionInfoState(
                imageInfo = ImageCaptionInfo(
                    imageUrl = "",
                    word = "바보",
                ),
                category = CategoryItemUiModel(
                    id = -1,
                    name = "잠봉뵈르",
                    keyword = "jambon-beurre",
                ),
                isCaptionSellable = false,
                isTextViewInputEnabled = true,
            ),
        )
    }
}
