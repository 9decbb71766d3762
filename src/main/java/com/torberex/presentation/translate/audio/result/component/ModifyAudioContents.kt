/*
 * Builds the body of the modify warning: a localized description over a labeled "don't see again"
 * checkbox, laid out like the delete variant. It differs only in the message key and the flag's
 * name. The checkbox is controlled, since showModifyWarningDialogNotAgainChecked sets it and
 * onCheckChanged reports each toggle, so the caller must store and return the new value. Missing
 * LangSet keys would leave both texts without their strings, so they must be registered before
 * composition.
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
fun ModifyAudioContents(
    modifier: Modifier = Modifier,
    showModifyWarningDialogNotAgainChecked: Boolean = false,
    onCheckChanged: (Boolean) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = LangSet.get("flt_req_voice_edit_mdl_des"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14
        )

        // The checkbox sits 16dp below the description and passes each change straight through.
        FltCheckBoxWithLabel(
            modifier = Modifier.padding(top = 16.dp),
            checked = showModifyWarningDialogNotAgainChecked,
            onCheckedChange = onCheckChanged,
            label = LangSet.get("dont_see_again"),
            textStyle = TorberexTheme.typos.regular.font14
        )
    }
}

@ThemePreview
@Composable
fun ModifyAudioContentsPreview() {
    // Seeds LangSet with the description and label keys so the preview has text to render.
    LangSet.set(
        mapOf(
            "flt_req_voice_edit_mdl_des" to "원문 수정 시 녹음된 음성과 내용이 달라질 수 있습니다.",
            "dont_see_again" to "다시 보지 않기"
        )
    )

    TorberexTheme {
        // Default arguments show the unchecked box with a callback that ignores toggles.
        ModifyAudioContents()
    }
}
