/*
 * Shows a caption built from a localized template filled with the character name, then a
 * full-width rounded, tinted box holding the feedback text. When enabled, a clickable question
 * icon is overlaid at the box's right end and reports taps through a callback. The preview fills
 * LangSet with the keys it reads before rendering inside the theme.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * Emits the caption Text and the Box as two sibling nodes with no wrapping container, so the
 * caller's layout decides how they are stacked.
 */
@Composable
fun FeedbackResult(
    feedbackResult: String,
    isFeedbackReasonVisible: Boolean,
    characterName: String,
    onClickFeedbackReason: () -> Unit = {}
) {
    Text(
        text = LangSet["ac_sttqc_litto_feedback"].replaceLangSet(characterName),
        style = TorberexTheme.typos.bold.font12,
        color = TorberexTheme.colors.label.onBgPrimary,
    )
    // A Box is used so the icon is drawn on top of the text's right end rather than taking its own
    // space beside it.
    Box {
        Text(
            text = feedbackResult,
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.label.onBgPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TorberexTheme.colors.overlay.thin,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(10.dp)
        )
        // When this is false no icon is composed, so onClickFeedbackReason can never be invoked.
        if (isFeedbackReasonVisible) {
            // Padding comes before size, so the 20dp circle sits 10dp in from the end. Clipping
            // before clickable keeps the touch ripple inside the circle.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_question_filled),
                contentDescription = "reason",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(20.dp)
                    .align(Alignment.CenterEnd)
                    .clip(CircleShape)
                    .clickable { onClickFeedbackReason() },
                tint = TorberexTheme.colors.label.onBgSecondary
            )
        }
    }

}

@ThemePreview
@Composable
fun FeedbackResultPreview() {
    // Both keys must be set before FeedbackResult runs, because the caption template and the
    // characterName argument are both read from LangSet.
    LangSet.set(
        mapOf(
            "ac_sttqc_litto_feedback" to "%%1의 피드백",
            "ac_sttqc_character_litto" to "리토"
        )
    )

    TorberexTheme {
        FeedbackResult(
            feedbackResult = "잘 하셨습니다",
            isFeedbackReasonVisible = true,
            characterName = LangSet["ac_sttqc_character_litto"],
        )
    }
}
