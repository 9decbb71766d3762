/*
 * Keeps composable lambdas for the mission guide screen: a back-arrow icon, a centred limit notice
 * with one keyword coloured red, and a padded loaded-state preview. The notice builds its text and
 * its highlight span from the same two LangSet keys, so the span follows the keyword.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

object ComposableSingletonsSttQcMissionGuideScreen {

    /**
     * Back-arrow icon with a fixed content description.
     */
    internal val lambda1: @Composable (() -> Unit) = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "icon back"
        )
    }

    internal val lambda2: @Composable (() -> Unit) = {
        Text(
            text = buildAnnotatedString {
                // Puts the second string into the first string's placeholder to form the whole
                // sentence.
                append(
                    LangSet.get("ac_speaking_guide_limit_01")
                        .replaceLangSet(LangSet.get("ac_speaking_guide_limit_02"))
                )
                // The placeholder's offset in the unreplaced template is where the inserted
                // keyword begins in the final text. For example, an offset of 6 and a 5-character
                // keyword give a red span from 6 to 11.
                val keywordStartIdx = LangSet.get("ac_speaking_guide_limit_01")
                    .indexOf("%%1")
                // The span goes through addStyleSafely, not addStyle, so the start and end bounds
                // are left to that helper.
                addStyleSafely(
                    style = SpanStyle(color = TorberexTheme.colors.system.red),
                    start = keywordStartIdx,
                    end = keywordStartIdx + LangSet.get("ac_speaking_guide_limit_02").length
                )
            },
            textAlign = TextAlign.Center,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16
        )
    }

    /**
     * Shows the loaded state with 16 dp padding and a fixed tgt string.
     */
    internal val lambda3: @Composable (() -> Unit) = {
        SttQcMissionGuideLoaded(
            modifier = Modifier.padding(16.dp),
            tgt = "한국어"
        )
    }
}
