/*
 * Shows a centered column with a point image, a label looked up in LangSet by key, and the earned
 * point count followed by a "P" unit. The count and unit are forced into left-to-right layout, so
 * the number stays before its unit even in right-to-left locales. The preview fills LangSet with
 * the label before it renders the composable inside TorberexTheme.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

import kotlin.collections.mapOf

/**
 * The point value is rendered with toString, so 7000 shows as "7000" with no grouping separators,
 * and a negative value keeps its minus sign.
 */
@Composable
fun SpeakingAcquiredPoint(modifier: Modifier = Modifier, point: Int) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_speaking_point),
            contentDescription = "today point",
            modifier = Modifier.size(100.dp)
        )

        // The label text is whatever LangSet returns for this key at composition time, which is
        // why the preview sets the key first.
        Text(
            text = LangSet["ac_speaking_his_points_earned"],
            modifier = Modifier.padding(vertical = 8.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font16
        )

        // Point value and unit are always laid out left-to-right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Top alignment lines up the tops of the bold number and the regular unit, which both
            // use size 36.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = point.toString(),
                    modifier = Modifier.padding(end = 4.dp),
                    color = TorberexTheme.colors.system.blue,
                    style = TorberexTheme.typos.bold.font36
                )

                Text(
                    text = "P",
                    color = TorberexTheme.colors.system.blue,
                    style = TorberexTheme.typos.regular.font36
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SpeakingAcquiredPointPreview() {
    // This must run before the composable is shown, so that the label key resolves.
    LangSet.set(
        mapOf(
            "ac_speaking_his_points_earned" to "스피킹 미션 획득 포인트"
        )
    )

    TorberexTheme {
        // With 7000, this renders as "7000" and "P", with 4dp between them.
        SpeakingAcquiredPoint(Modifier, 7000)
    }
}
