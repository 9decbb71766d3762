/*
 * Draws one centered strip that shows the experience goal for the next level: the level label and
 * a localized caption, then the experience number in bold, then a small star icon. The caption
 * comes from a LangSet lookup by key at composition time, so the key must already be in LangSet;
 * the preview sets it before composing.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet

@Composable
fun LevelInfoBottom(
    modifier: Modifier = Modifier,
    nextLevel: String,
    nextLevelExp: Int
) {
    // Background comes before padding in the chain, so the rounded fill also covers the 12dp
    // vertical padding around the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = TorberexTheme.colors.overlay.thin,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buildAnnotatedString {
                // The trailing space keeps the caption apart from the bold number; for nextLevel
                // "lv.7" this reads "lv.7", a space, the caption, and another space before the
                // number.
                append("$nextLevel ${LangSet.get("ac_sttqc_goal_exp")} ")
                withStyle(
                    SpanStyle(
                        color = TorberexTheme.colors.label.onBgPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // Only the number gets the bold 14sp span, and the rest keeps the regular
                    // font14 style. The value is formatted by toDecimal, and the preview passes
                    // 1750.
                    append(nextLevelExp.toDecimal())
                }
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14,
            textAlign = TextAlign.Center
        )
        // The 2dp gap keeps the star icon from touching the last character of the text.
        Spacer(Modifier.size(2.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_star_fill_purple),
            contentDescription = "Exp point",
            modifier = Modifier.size(12.dp)
        )
    }
}

@ThemePreview
@Composable
fun LevelInfoBottomPreview() {
    // The caption key is set before TorberexTheme composes, so the LangSet.get call inside the
    // component finds a value.
    LangSet.set(mapOf("ac_sttqc_goal_exp" to "\ubaa9\ud45c \uacbd\ud5d8\uce58"))
    TorberexTheme {
        LevelInfoBottom(
            nextLevel = "lv.7",
            nextLevelExp = 1750
        )
    }
}
