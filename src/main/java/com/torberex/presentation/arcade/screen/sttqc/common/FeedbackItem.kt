/*
 * A Compose feedback card asks the user whether a dictation result was accurate and reports the
 * answer through callbacks. FeedbackItem keeps the choice in saveable nullable state. It renders a
 * header with a report icon, two FeedbackContent radio rows and a next button. The tutorial type
 * decides which rows may actually be picked, and blocked taps go to onClickWrongAction with a
 * localized message. The next button stays disabled until a choice exists, then calls
 * onChangeDictationResult before onClickFeedBackDone.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltRadioButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialType
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

@Composable
fun FeedbackItem(
    modifier: Modifier = Modifier,
    tutorialType: TutorialType = TutorialType.NONE,
    onClickReportBtn: () -> Unit = {},
    onClickFeedBackDone: (Boolean) -> Unit = {},
    onChangeDictationResult: (Boolean) -> Unit = {},
    onClickWrongAction: (String) -> Unit = {}
) {
    // The value is null while nothing is chosen, true for accurate and false for inaccurate.
    // rememberSaveable keeps the choice across configuration changes.
    var feedBackResult: Boolean? by rememberSaveable {
        mutableStateOf(null)
    }

    // Clears the choice when this item leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            feedBackResult = null
        }
    }

    Column(
        modifier = modifier
            .border(1.dp, TorberexTheme.colors.system.grey4, RoundedCornerShape(8.dp))
            .widthIn(max = 280.dp)
    ) {
        Row(
            modifier = Modifier.padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header is the feedback template passed through replaceLangSet with the character
            // name string. Weight 1f lets the text take the space the icon button leaves.
            Text(
                modifier = Modifier.weight(1f),
                text = LangSet.get("ac_sttqc_tutorial_feedback")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto")),
                style = TorberexTheme.typos.bold.font14,
                color = TorberexTheme.colors.label.onBgPrimary,
            )

            // In PASS or EDIT tutorials the warning icon shows the wrong-action message instead of
            // reporting. Any other type, NONE included, calls onClickReportBtn.
            IconButton(
                onClick = {
                    when (tutorialType) {
                        TutorialType.PASS, TutorialType.EDIT -> {
                            onClickWrongAction(LangSet.get("ac_sttqc_fb_wrong_tst_sub"))
                        }
                        else -> onClickReportBtn()
                    }
                },
            ) {
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = "report button",
                    tint = TorberexTheme.colors.label.onBgTertiary
                )
            }
        }

        FltDivider()
        FeedbackContent(
            modifier = Modifier.fillMaxWidth(),
            text = LangSet.get("ac_sttqc_feedback_acc"),
            isSelected = feedBackResult == true,
            onSelect = {
                when (tutorialType) {
                    // Only PASS and NONE may select accurate. For example, under EDIT a tap here
                    // leaves feedBackResult unchanged and sends the wrong-action text.
                    TutorialType.PASS, TutorialType.NONE -> feedBackResult = true
                    else -> onClickWrongAction(LangSet.get("ac_sttqc_fb_wrong_tst_sub"))
                }
            }
        )
        FltDivider()
        FeedbackContent(
            modifier = Modifier.fillMaxWidth(),
            text = LangSet.get("ac_sttqc_feedback_inacc"),
            isSelected = feedBackResult == false,
            onSelect = {
                when (tutorialType) {
                    // This mirrors the row above: EDIT and NONE may select inaccurate, while PASS,
                    // or any other type, sends the wrong-action text.
                    TutorialType.EDIT, TutorialType.NONE -> feedBackResult = false
                    else -> onClickWrongAction(LangSet.get("ac_sttqc_fb_wrong_tst_sub"))
                }
            }
        )
        FltFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            onClick = {
                feedBackResult?.let {
                    // The dictation result is reported before the done callback runs. The let also
                    // skips both calls if the choice is null, on top of the enabled flag below.
                    onChangeDictationResult(it)
                    onClickFeedBackDone(it)
                }
            },
            enabled = feedBackResult != null,
            size = ButtonSize.S
        ) {
            Text(
                text = LangSet.get("next"),
                style = TorberexTheme.typos.bold.font14
            )
        }
    }
}

@Composable
fun FeedbackContent(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onSelect: () -> Unit = {}
) {
    // The whole padded row is clickable, so tapping the label or the radio both call onSelect. The
    // radio itself only receives the selected state.
    Row(
        modifier = modifier
            .clickable(
                onClick = onSelect
            )
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FltRadioButton(isSelected)
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = text,
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary
        )
    }
}

@ThemePreview
@Composable
private fun FeedbackContentPreview() {
    // Seeds LangSet with sample strings so the preview's LangSet.get lookups resolve.
    // FeedbackPreview does not seed, so its text depends on whatever LangSet already holds.
    LangSet.set(
        mapOf(
            "ac_sttqc_tutorial_feedback" to "%%1에게 피드백 주기",
            "ac_sttqc_character_litto" to "리토",
            "next" to "다음",
            "ac_sttqc_feedback_acc" to "네, 정확해요. \uD83D\uDE0D",
            "ac_sttqc_feedback_inacc" to "아니요. 정확하지 않아요. \uD83D\uDE02"
        )
    )
    TorberexTheme {
        FeedbackItem()
    }
}

@ThemePreview
@Composable
private fun FeedbackPreview() {
    TorberexTheme {
        // Wraps the card in a Box with the default base background so the border and text show
        // against the themed surface.
        Box(modifier = Modifier.background(TorberexTheme.colors.background.defaultBase)) {
            FeedbackItem()
        }
    }
}
