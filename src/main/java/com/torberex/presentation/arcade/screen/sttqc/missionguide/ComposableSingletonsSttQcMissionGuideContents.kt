/*
 * Keeps three composable lambdas as object fields so they can be reused. Two show localized HTML
 * guide text at size 16 in the primary label colour. The third shows SttQcMissionGuideContents
 * with padding.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TextWithHtml

object ComposableSingletonsSttQcMissionGuideContents {

    /**
     * Shows the inaccurate-example guide line, with the LangSet string parsed from HTML before
     * display.
     */
    internal val lambda1: @Composable (() -> Unit) = {
        TextWithHtml(
            content = LangSet.get("ac_sttqc_guide_inaccurate_02").fromHtml(),
            htmlStyle = true,
            textSize = 16,
            textColor = R.color.label_on_bg_primary
        )
    }

    /**
     * Shows the accurate-example guide line with the same styling as lambda1.
     */
    internal val lambda2: @Composable (() -> Unit) = {
        TextWithHtml(
            content = LangSet.get("ac_sttqc_guide_accurate_02").fromHtml(),
            htmlStyle = true,
            textSize = 16,
            textColor = R.color.label_on_bg_primary
        )
    }

    /**
     * Shows the contents with 16 dp padding and a fixed tgt string.
     */
    internal val lambda3: @Composable (() -> Unit) = {
        SttQcMissionGuideContents(
            modifier = Modifier.padding(16.dp),
            tgt = "한국어"
        )
    }
}
