/*
 * Lays out one summary row of the presentation result, with a label slot at the start and a value
 * slot at the end, and includes a themed preview of it.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun PresentSummaryItem(
    modifier: Modifier = Modifier,
    labelContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The Row fills the full width, so the weighted Spacer has room to push the content to the end
    // edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        labelContent()
        // A weight of 1f takes all the width the two slots leave over, so their sizes decide where
        // the gap falls.
        Spacer(Modifier.weight(1f))
        content()
    }
}

@ThemePreview
@Composable
fun PresentSummaryItemPreview() {
    // Seeds LangSet so the LangSet.get call below returns text in the preview. Only the point-sum
    // key is read here.
    LangSet.set(
        mapOf(
            "ac_speaking_point_sum" to "포인트 합계",
            "ac_imgcol_max_point" to "최대 %%1P",
        )
    )
    // The row is wrapped in TorberexTheme, so the TorberexTheme.typos styles come from this theme.
    TorberexTheme {
        PresentSummaryItem(
            modifier = Modifier
                .padding(16.dp),
            labelContent = {
                Text(
                    text = LangSet.get("ac_speaking_point_sum"),
                    style = TorberexTheme.typos.bold.font16
                )
            },
            content = {
                Text(
                    text = "+5P",
                    style = TorberexTheme.typos.regular.font14
                )
            }
        )
    }
}
