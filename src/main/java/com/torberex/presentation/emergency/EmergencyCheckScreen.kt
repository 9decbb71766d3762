/*
 * Shows a maintenance notice with a single action button. EmergencyCheckScreen puts the button in
 * the scaffold's bottom bar, calls onClickFinish when it is pressed, and passes the scaffold
 * padding to EmergencyCheckLoaded. EmergencyCheckLoaded builds a scrolling column of icon, title,
 * message and contact line, all from LangSet keys. The preview fills LangSet with sample text
 * before it renders the screen.
 */
package com.torberex.presentation.emergency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.HELP_EMAIL
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

@Composable
fun EmergencyCheckScreen(
    onClickFinish: () -> Unit = {}
) {
    // The button sits in bottomBar, so it stays in place while the content scrolls above it.
    FltScaffold(
        bottomBar = {
            FltFilledButton(
                onClick = onClickFinish,
                size = ButtonSize.L,
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                // The label comes from a LangSet key, so its wording depends on the entries loaded
                // into LangSet.
                Text(
                    text = LangSet["flt_app_maintenance_btn_modify"],
                    style = TorberexTheme.typos.medium.font16,
                    textAlign = TextAlign.Center,
                    color = TorberexTheme.colors.label.onTintPrimary
                )
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase
    ) { contentPadding ->
        EmergencyCheckLoaded(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        )
    }
}

@Composable
fun EmergencyCheckLoaded(
    modifier: Modifier = Modifier
) {
    // The padding from the caller comes first, so the scaffold insets apply before the 16dp side
    // margins and the scroll area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 57dp spacer matches the one at the end of the column, giving equal space above and
        // below the content.
        Spacer(modifier = Modifier.size(57.dp))
        // Color.Unspecified leaves the drawable's own colors in place instead of tinting the icon.
        Icon(
            painter = painterResource(id = com.torberex.design.resource.R.drawable.ic_emergency),
            contentDescription = "emergency icon",
            modifier = Modifier.size(80.dp),
            tint = Color.Unspecified
        )
        Text(
            modifier = Modifier.padding(vertical = 24.dp),
            text = LangSet["flt_app_maintenance_ttl"],
            style = TorberexTheme.typos.bold.font28,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )
        // Three entries are joined with newlines and no trailing newline, so the block ends at the
        // last sentence.
        Text(
            text = "${LangSet["flt_app_maintenance_txt_1"]}\n" +
                    "${LangSet["flt_app_maintenance_txt_2"]}\n" +
                    LangSet["flt_app_maintenance_txt_3"],
            style = TorberexTheme.typos.regular.font16,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )
        FltDivider(
            modifier = Modifier.padding(vertical = 24.dp)
        )
        Text(
            text = buildAnnotatedString {
                // This is the text that is shown. The span offsets below are measured on the raw
                // template.
                val stringBefForm = LangSet["flt_app_maintenance_txt_4"]
                    .replaceLangSet(HELP_EMAIL)
                // The help e-mail replaces the %%1 placeholder, so it starts at the placeholder's index.
                val beforeIdx = LangSet["flt_app_maintenance_txt_4"].indexOf("%%1")
                // The style range is added after the text is appended, so its offsets refer to
                // positions inside this text.
                append(stringBefForm)
                // With the preview template, "%%1" is found at index 7, so the blue span covers 7
                // until 7 + HELP_EMAIL.length. If the placeholder is missing, indexOf gives -1 and
                // that range goes to addStyleSafely as is.
                this.addStyleSafely(
                    SpanStyle(
                        color = TorberexTheme.colors.system.blue
                    ), beforeIdx, beforeIdx + HELP_EMAIL.length
                )
            },
            style = TorberexTheme.typos.bold.font16,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )
        // This divider has no bottom padding, so the closing spacer alone sets the gap below it.
        FltDivider(
            modifier = Modifier.padding(top = 24.dp)
        )
        Spacer(modifier = Modifier.size(57.dp))
    }
}

@ThemePreview
@Composable
fun EmergencyCheckLoadedPreview() {
    // Sample entries cover every key the screen reads, including the "%%1" placeholder used for
    // the e-mail span.
    LangSet.set(
        mapOf(
            "flt_app_maintenance_ttl" to "서비스 점검 안내",
            "flt_app_maintenance_txt_1" to "보다 안정적인 서비스를 위해 서비스 점검을 진행하고 있습니다.",
            "flt_app_maintenance_txt_2" to "점검 시간동안 서비스 이용이 중지되니, 나중에 다시 접속해 주세요.",
            "flt_app_maintenance_txt_3" to "이용에 불편을 드려 죄송합니다.",
            "flt_app_maintenance_txt_4" to "문의 사항은 %%1으로 연락해 주시기 바랍니다.",
        )
    )
    TorberexTheme {
        // This renders the whole screen with the default onClickFinish, so pressing the button in
        // the preview does nothing.
        EmergencyCheckScreen()
    }
}
