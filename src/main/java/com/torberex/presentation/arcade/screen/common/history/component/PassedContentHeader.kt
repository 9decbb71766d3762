/*
 * Lays out a full-width header row for passed content, with a localized success badge on the left
 * and the experience and point values on the right. A weighted spacer between them pushes the
 * point section to the far end, and the preview fills in the badge's language key.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.green05
import com.torberex.presentation.common.langset.LangSet

/**
 * modifier styles only the outer row, and extraPoint defaults to 0 for callers with no bonus.
 */
@Composable
fun PassedContentHeader(
    modifier: Modifier = Modifier,
    exp: Int,
    basePoint: Int,
    extraPoint: Int = 0
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = LangSet["ac_sttqc_final_success"],
            modifier = Modifier
                .background(green05, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = TorberexTheme.colors.system.green,
            style = TorberexTheme.typos.bold.font12
        )
        // Weight 1f takes all width left over in the full-width row.
        Spacer(Modifier.weight(1f))
        PassPointSection(exp = exp, basePoint = basePoint, extraPoint = extraPoint)
    }
}

@ThemePreview
@Composable
fun PassedContentHeaderPreview() {
    // Seeds the badge key so LangSet can resolve it in preview.
    LangSet.set(mapOf("ac_sttqc_final_success" to "학습 성공"))
    TorberexTheme {
    }
}
