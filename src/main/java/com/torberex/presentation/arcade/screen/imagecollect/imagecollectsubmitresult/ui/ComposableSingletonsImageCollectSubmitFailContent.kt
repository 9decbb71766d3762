/*
 * Defines eight composable lambdas, each created once, that draw the parts of the submit-failure
 * screen with fixed arguments: the whole container, the header, a titled description block, a lone
 * title, a lone description, the help-center label, an arrow icon and the troubleshooting section.
 * They share no state. Each reads TorberexTheme, and the help-center label also reads LangSet,
 * when it composes. The same three Korean reason strings appear in both lambda_1 and lambda_3.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.design.system.R
import com.torberex.presentation.common.langset.LangSet
import kotlin.collections.listOf

object `ComposableSingletons$ImageCollectSubmitFailContentKt` {

    /**
     * The three reasons reach the container in the order listed here.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ImageCollectSubmitFailContainer(
            descriptionList = listOf(
                "중복된 이미지가 포함된 경우",
                "네트워크 오류가 발생한 경우",
                "이미지 용량이 매우 큰 경우"
            )
        )
    }

    /**
     * The background comes before the padding, so the grouped background also fills the 16dp
     * padding around the header.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ImageCollectSubmitFailHeader(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedBase)
                .padding(space16)
        )
    }

    /**
     * Both insets fall inside the background. The content loses 80dp of width (40 on each side)
     * and 48dp of height (24 above and below).
     */
    internal val lambda_3: @Composable () -> Unit = {
        ImageCollectSubmitFailDescriptionContainer(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedBase)
                .padding(vertical = 24.dp, horizontal = 40.dp),
            title = "확인해주세요",
            descriptionList = listOf(
                "중복된 이미지가 포함된 경우",
                "네트워크 오류가 발생한 경우",
                "이미지 용량이 매우 큰 경우"
            )
        )
    }

    /**
     * Only padding is applied, with no background, so whatever lies behind shows through the 16dp
     * inset.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ImageCollectSubmitFailDescriptionTitle(
            modifier = Modifier
                .padding(space16),
            title = "descriptionValue"
        )
    }

    internal val lambda_5: @Composable () -> Unit = {
        ImageCollectSubmitFailDescription(
            modifier = Modifier
                .padding(space16),
            description = "ImageCollectSubmitFailDescription"
        )
    }

    /**
     * The button text is looked up in LangSet by key on each composition. It is shown in bold 14
     * on a single line, and overflow ends in an ellipsis.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Text(
            text = LangSet.get("ac_imgcol_fail_help_center_btn"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font14,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Color.Unspecified keeps the drawable's own colors instead of tinting it with the current
     * content color. The content description is a fixed, non-localized string that accessibility
     * services read.
     */
    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_17dp),
            contentDescription = "move_to_helpdesk",
            modifier = Modifier.padding(start = 8.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * Here the padding comes before the background, the reverse of lambda_2 and lambda_3. The
     * outer 16dp stays uncolored, and only the inner area gets the grouped background.
     */
    internal val lambda_8: @Composable () -> Unit = {
        ImageCollectSubmitTroubleShooting(
            modifier = Modifier
                .padding(space16)
                .background(TorberexTheme.colors.background.groupedBase)
        )
    }
}
