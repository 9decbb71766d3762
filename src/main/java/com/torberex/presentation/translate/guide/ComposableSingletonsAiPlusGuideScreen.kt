/*
 * Holds five composable lambdas as fields of one object, so each is built once and the same
 * instance is reused wherever it is passed as content. One draws a close icon. Two are RowScope
 * button labels whose text comes from LangSet keys. Two render AiPlusGuideLoaded.
 */
package com.torberex.presentation.translate.guide

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

// Shared composable lambdas used by the AI+ guide screen.
@Suppress("ktlint")
internal object `ComposableSingletons$AiPlusGuideScreenKt` {

    /**
     * The content description is a fixed string, not a LangSet lookup like the button labels.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = "close"
        )
    }

    /**
     * This lambda and lambda_3 differ only in their LangSet key and share the bold 16 text style.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = LangSet.get("ai_ppp_benefit_go_btn"),
            style = TorberexTheme.typos.bold.font16
        )
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = LangSet.get("ai_ppp_benefit_no_btn"),
            style = TorberexTheme.typos.bold.font16
        )
    }

    /**
     * Insets AiPlusGuideLoaded by whatever PaddingValues the caller passes in.
     */
    internal val lambda_4: @Composable (PaddingValues) -> Unit = @Composable { paddingValues ->
        AiPlusGuideLoaded(
            modifier = Modifier.padding(paddingValues)
        )
    }

    /**
     * Renders AiPlusGuideLoaded with its default modifier and no added padding.
     */
    internal val lambda_5: @Composable () -> Unit = @Composable { AiPlusGuideLoaded() }
}
