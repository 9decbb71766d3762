/*
 * Builds the body of the delete warning: a localized guide message stacked above a labeled "don't
 * see again" checkbox, both in regular 14 type. It holds no state of its own. The caller passes
 * showDeleteWarningDialogNotAgainChecked and gets each toggle back through onCheckChanged, so the
 * box only changes when the caller feeds the new value back in. Both strings come from LangSet
 * lookups, so their keys must be set before this composes, as the preview does.
 */
package com.torberex.presentation.translate.audio.result.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltCheckBoxWithLabel
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun DeleteAudioContents(
    modifier: Modifier = Modifier,
    showDeleteWarningDialogNotAgainChecked: Boolean = false,
    onCheckChanged: (Boolean) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = LangSet.get("voice_guide_2"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14
        )

        // The 16dp top padding spaces the checkbox below the message, and toggles go straight to
        // the caller's callback.
        FltCheckBoxWithLabel(
            modifier = Modifier.padding(top = 16.dp),
            checked = showDeleteWarningDialogNotAgainChecked,
            onCheckedChange = onCheckChanged,
            label = LangSet.get("dont_see_again"),
            textStyle = TorberexTheme.typos.regular.font14
        )
    }
}

@ThemePreview
@Composable
fun DeleteAudioContentsPreview() {
    // Registers the two keys this composable reads so the preview has text to show.
    LangSet.set(
        mapOf(
            "voice_guide_2" to "'확인'을 누르면 기존 녹음 삭제 후 다시 녹음하실 수 있습니다.",
            "dont_see_again" to "다시 보지 않기"
        )
    )

    TorberexTheme {
        // Default arguments render the unchecked state with a no-op callback.
        DeleteAudioContents()
    }
}
