/*
 * Defines two composable lambdas, each created once and reused on every composition: one draws a
 * localized back-button label inside a row, the other draws the bottom bar with a fixed Korean
 * label.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

object `ComposableSingletons$ImageCollectSubmitBottomContentKt` {

    /**
     * The label is limited to one line with an ellipsis, so a long localized string cannot make
     * the row taller. Color and type come from TorberexTheme, so they follow the active theme.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet.get("ac_imgcol_upload_back_btn"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font18,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * The plain Modifier adds no size or spacing to the bottom bar.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ImageCollectSubmitBottom(Modifier, "이미지 추가")
    }
}
