/*
 * Shows two centred lines of guide copy from LangSet: a bold font16 headline, then a regular
 * font14 line padded 10 dp below it. Each line is one entry passed through replaceLangSet with
 * another entry, and no colour spans are applied.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide.component

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * The two Text calls have no Column of their own, so how they stack is set by the composable that
 * invokes this lambda.
 */
internal val GuideItemLambda1: @Composable (() -> Unit) =  {
    Text(
        text = LangSet["ac_speaking_first_guide_msg01"].replaceLangSet(
            LangSet["ac_speaking_first_guide_kw"]
        ),
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.bold.font16,
    )

    Text(
        text = LangSet["ac_speaking_first_guide_msg03"].replaceLangSet(
            LangSet["ac_speaking_first_guide_msg02"]
        ),
        modifier = Modifier
            .padding(top = 10.dp),
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.regular.font14,
    )
}
