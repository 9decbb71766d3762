/*
 * Shows a rounded yellow badge with a point icon, a label and a point value, switching between a
 * pending and an earned state. The caller passes both amounts, and receivedPoints alone picks the
 * state. The label and value texts are looked up through LangSet, so its strings must be set
 * before this draws.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toPointNoSpace
import com.torberex.presentation.common.langset.LangSet

/**
 * expectedPoints only matters in the pending state; once receivedPoints is not -1 it is ignored.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExpectedPoint(
    modifier: Modifier = Modifier,
    expectedPoints: Int,
    receivedPoints: Int,
) {
    // The row has two children, the icon-and-label Row and the value Text, so on narrow widths the
    // value wraps under the label, 10dp below and centred.
    FlowRow(
        modifier = modifier
            .background(TorberexTheme.colors.overlay.thinYellow, shape = RoundedCornerShape(8.dp))
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Wrapping icon and label in their own Row keeps them together as one unit when the
        // FlowRow wraps.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Color.Unspecified leaves the drawable's own colours untouched instead of tinting it.
            Icon(
                modifier = Modifier.size(14.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_point_colored),
                contentDescription = "point",
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.size(4.dp))
            // receivedPoints == -1 means the points have not been granted yet
            Text(
                modifier = Modifier.padding(end = 4.dp),
                text = if (receivedPoints == -1)
                    LangSet.get("ac_speaking_points_pending") else LangSet.get("ac_speaking_points_earned"),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14
            )
        }

        Text(
            modifier = Modifier.padding(end = 4.dp),
            text = if (receivedPoints == -1) {
                // In the pending state, expectedPoints is passed as text to replaceLangSet on the
                // max-point template.
                LangSet.get("ac_imgcol_max_point").replaceLangSet(expectedPoints.toString())
            } else {
                // Any value other than -1, including 0 or other negatives, takes this earned
                // branch.
                receivedPoints.toPointNoSpace()
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font14
        )
    }
}

@ThemePreview
@Composable
private fun ExpectedPointPreview() {
    // The preview fills LangSet first so the three keys resolve; receivedPoints = -1 renders the
    // pending state with 1000.
    LangSet.set(
        mapOf(
            "ac_speaking_points_earned" to "적립된 포인트",
            "ac_speaking_points_pending" to "적립 예정 포인트",
            "ac_imgcol_max_point" to "최대 %%1P"
        )
    )
    TorberexTheme {
        ExpectedPoint(
            expectedPoints = 1000,
            receivedPoints = -1
        )
    }
}
