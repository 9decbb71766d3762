/*
 * Renders a read-only feedback card with a title row, then two option rows for an accurate and an
 * inaccurate answer, separated by dividers. The card keeps no state and takes no callbacks; the
 * caller decides which option shows as selected through two Boolean flags. All visible text comes
 * from LangSet by key, so the strings must be loaded before this composes, as the preview does
 * first.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltCard
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * The two flags are independent, so both or neither may be true; each goes unchanged to its own
 * option row.
 */
@Composable
internal fun FeedbackItemWithOutSubmit(
    modifier: Modifier = Modifier,
    isCorrectChecked: Boolean = false,
    isNotCorrectChecked: Boolean = false,
) {
    // The 1 dp grey outline and the 8 dp corner rounding sit on the card, and widthIn caps the
    // whole card at 280 dp.
    FltCard(
        modifier = modifier
            .border(
                width = 1.dp,
                color = TorberexTheme.colors.system.grey4,
                shape = RoundedCornerShape(8.dp),
            )
            .widthIn(max = 280.dp),
        containerColor = TorberexTheme.colors.background.defaultBase,
    ) {
        Row(
            modifier = Modifier.padding(
                start = 12.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title is the feedback template passed through replaceLangSet with the character
            // name; in the preview, that template carries a %%1 marker. weight(1f) gives the title
            // all the row width the icon button leaves.
            Text(
                text = LangSet.get("ac_sttqc_tutorial_feedback")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto")),
                modifier = Modifier.weight(1f),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font14
            )
            // TODO 나중에 다시 기능 사용되면 여기서 사용
            IconButton(
                onClick = {},
                enabled = false,
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                },
            )
        }

        FltDivider()

        // The accurate option row, whose isSelected mirrors isCorrectChecked.
        GuideFeedbackContent(
            modifier = Modifier
                .fillMaxWidth(),
            text = LangSet.get("ac_sttqc_feedback_acc"),
            isSelected = isCorrectChecked,
        )

        FltDivider()

        GuideFeedbackContent(
            modifier = Modifier
                .fillMaxWidth(),
            text = LangSet.get("ac_sttqc_feedback_inacc"),
            isSelected = isNotCorrectChecked,
        )
    }
}

@ThemePreview
@Composable
private fun FeedbackItemWithOutSubmitPreview() {
    // These keys are set before TorberexTheme composes the card, so every LangSet.get in the card
    // reads a value placed here.
    LangSet.set(
        mapOf(
            "ac_sttqc_tutorial_feedback" to "%%1에게 피드백 주기",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_feedback_acc" to "네, 정확해요. 😍",
            "ac_sttqc_feedback_inacc" to "아니요. 정확하지 않아요. 😂",
        )
    )
    TorberexTheme {
        // Preview state: the accurate option is selected and the inaccurate one is not.
        FeedbackItemWithOutSubmit(
            isCorrectChecked = true,
            isNotCorrectChecked = false,
        )
    }
}
