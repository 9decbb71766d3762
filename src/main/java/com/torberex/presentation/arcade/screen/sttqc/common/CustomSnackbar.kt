/*
 * Draws a rounded, snackbar-style row that shows an icon chosen by the isCorrect flag, followed by
 * a bold title above a regular description. Both text lines use the theme's on-tint label colour
 * over an on-background fill. The caller supplies both texts. The preview fills LangSet with three
 * feedback keys and then opens a TorberexTheme block.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

@Composable
fun CustomSnackBar(
    modifier: Modifier = Modifier,
    isCorrect: Boolean,
    title: String,
    description: String,
) {
    // The first padding(16.dp) leaves a margin outside the rounded background, and the second
    // insets the content inside it, so swapping the two would move where the fill ends.
    Row(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(
                color = TorberexTheme.colors.label.onBgPrimary,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // True selects the check-circle drawable and false selects the caution drawable, while
        // contentDescription is "caution" in both cases.
        val lastParticipantAnswerPopupImageVector =
            if (isCorrect) R.drawable.ic_check_circle_line else R.drawable.ic_caution_16dp

        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = ImageVector.vectorResource(id = lastParticipantAnswerPopupImageVector),
            contentDescription = "caution",
            tint = Color.Unspecified
        )
        Spacer(Modifier.size(16.dp))

        // weight(1f) gives the text the width left over after the 24dp icon and the 16dp spacer,
        // so long text wraps instead of widening the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = TorberexTheme.typos.bold.font14,
                color = TorberexTheme.colors.label.onTintPrimary
            )
            Text(
                text = description,
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.label.onTintPrimary
            )
        }
    }
}

@ThemePreview
@Composable
private fun CustomSnackbarPreview() {
    // Registers three feedback strings in LangSet before the theme is applied.
    LangSet.set(
        mapOf(
            "ac_sttqc_fb_wrong_tst" to "오답이에요",
            "ac_sttqc_fb_wrong_tst_sub" to "다른 피드백을 선택해주세요!",
            "ac_sttqc_feedback_complete" to "피드백 성공!",
        )
    )

    TorberexTheme {
    }
}
