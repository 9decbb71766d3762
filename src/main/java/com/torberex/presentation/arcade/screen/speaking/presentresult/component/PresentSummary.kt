/*
 * Renders a bordered card that summarizes a speaking result in three rows: the total points, the
 * pending points, and a reward row showing experience and points. The caller passes four integers,
 * and each is formatted here: the two point totals get a localized prefix and go through
 * toPointNoSpace, while experience is shown as a plain decimal. Every label and prefix is looked
 * up in LangSet by key, so those keys must be registered before composition, as the preview does.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.toPointNoSpace
import com.torberex.presentation.common.langset.LangSet

/**
 * The caller's modifier comes first in the chain, so anything it adds applies before the full
 * width, border and inner padding set here.
 */
@Composable
internal fun PresentSummary(
    modifier: Modifier = Modifier,
    totalPoint: Int,
    expectedPoint: Int,
    acquiredExp: Int,
    acquiredPoint: Int
) {
    // The border is applied before the padding, so the 1 dp outline sits at the outer edge and the
    // 20 dp padding spaces the rows inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = TorberexTheme.colors.separator,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PresentSummaryItem(labelContent = {
            Text(
                "${LangSet.get("ac_speaking_point_sum")}",
                style = TorberexTheme.typos.bold.font16,
                color = TorberexTheme.colors.label.onBgPrimary,
            )
        }) {
            // Only the number is bold, and the prefix keeps the Text's regular style. With
            // totalPoint = 10, the line is the max prefix, a space, and then 10 formatted by
            // toPointNoSpace in bold.
            val pointString = buildAnnotatedString {
                append(LangSet.get("max") + " ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(totalPoint.toPointNoSpace())
                }
            }
            // System blue sets the total apart from the pending row, which uses the primary label
            // color.
            Text(
                text = pointString,
                color = TorberexTheme.colors.system.blue,
                style = TorberexTheme.typos.regular.font16
            )
        }

        // The 16 dp vertical padding gives equal space above and below the divider under the total
        // row.
        FltDivider(modifier = Modifier.padding(vertical = 16.dp))

        // The Column uses Arrangement.Top with no spacing, so this bottom padding alone makes the
        // 16 dp gap before the reward row.
        PresentSummaryItem(
            modifier = Modifier.padding(bottom = 16.dp), labelContent = {
                Text(
                    text = LangSet.get("ac_speaking_point_waiting"),
                    style = TorberexTheme.typos.bold.font16,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
            }) {
            // Built the same way as the total line, but from expectedPoint.
            val pointString = buildAnnotatedString {
                append(LangSet.get("max") + " ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(expectedPoint.toPointNoSpace())
                }
            }

            Text(
                text = pointString,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font16
            )
        }

        PresentSummaryItem(
            labelContent = {
                Text(
                    text = LangSet.get("ac_speaking_random_gift"),
                    style = TorberexTheme.typos.bold.font16,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
            }
        ) {

            // Each icon has 4 dp before its number, and 8 dp separates the experience pair from
            // the point pair.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified leaves the vector's own colors untinted, and the content
                // description is a fixed literal rather than a LangSet lookup.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_star_fill_purple),
                    contentDescription = "exp",
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.size(4.dp))

                // Experience uses plain toString, unlike the point values, so 30 shows as 30.
                Text(
                    text = acquiredExp.toString(),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.bold.font16
                )

                Spacer(modifier = Modifier.size(8.dp))
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_point_colored),
                    contentDescription = "point",
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.size(4.dp))

                Text(
                    text = acquiredPoint.toPointNoSpace(),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font16
                )
            }
        }
    }
}

@ThemePreview
@Composable
fun PresentSummaryPreview() {
    // Registers the four keys that PresentSummary looks up so that the preview shows labels.
    LangSet.set(
        mapOf(
            "ac_speaking_point_sum" to "포인트 합계",
            "ac_speaking_point_waiting" to "적립 예정",
            "ac_speaking_random_gift" to "랜덤 선물",
            "max" to "최대"
        )
    )

    TorberexTheme() {
        // Each sample value is distinct, so every number can be matched to its row.
        PresentSummary(
            totalPoint = 10,
            expectedPoint = 20,
            acquiredExp = 30,
            acquiredPoint = 40
        )
    }
}
