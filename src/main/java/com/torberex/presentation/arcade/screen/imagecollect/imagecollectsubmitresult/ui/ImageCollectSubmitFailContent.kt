/*
 * Builds the screen shown after an image-collection submit fails, as one vertically scrollable
 * Compose column: a centred header, a titled list of check-marked cause lines between two
 * dividers, then a help-desk notice with an outlined button. ImageCollectSubmitFailContainer is
 * the entry point; it passes the caller's description strings to the description block and
 * forwards the button click through ImageCollectSubmitTroubleShooting. The header, list title and
 * help texts are read from LangSet by key during composition, so those keys must be loaded before
 * the screen is composed, as the container preview does with LangSet.set.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltOutlinedButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.outLinedButtonStroke
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * Entry composable for the failure screen. An empty descriptionTexts list still draws the list
 * title between the two dividers, just with no cause rows. The help-desk callback defaults to a
 * no-op.
 */
@Composable
fun ImageCollectSubmitFailContainer(
    modifier: Modifier = Modifier,
    descriptionTexts: List<String> = emptyList(),
    onClickHelpDesk: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(TorberexTheme.colors.background.groupedBase)
            .verticalScroll(rememberScrollState())
    ) {
        // This weighted spacer and the one at the bottom split the height the fixed children leave
        // over equally, which keeps the content centred vertically on a tall screen.
        Spacer(modifier = Modifier.weight(1f))
        ImageCollectSubmitFailHeader()
        // Only the list title is looked up in LangSet here. The cause lines come straight from the
        // caller, already as display text.
        ImageCollectSubmitFailDescriptionContainer(
            modifier = Modifier.padding(horizontal = 40.dp, vertical = 24.dp),
            descriptionTitleValue = LangSet.get("ac_imgcol_fail_inform_confirm"),
            descriptionValues = descriptionTexts
        )
        // The click is passed through unchanged, so the caller decides what contacting the help
        // desk does.
        ImageCollectSubmitTroubleShooting(
            modifier = Modifier.padding(horizontal = 40.dp),
            onClickHelpDesk = { onClickHelpDesk() }
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@ThemePreview
@Composable
fun ImageCollectSubmitFailContainerPreview() {
    // Seeds the keys read by the header and the troubleshooting block before composing. Without
    // this, those texts would show whatever LangSet returns for keys it does not hold.
    LangSet.set(
        mapOf(
            "ac_imgcol_fail_inform_ttl" to "업로드 중 문제가 생겼어요",
            "ac_imgcol_fail_inform_stt" to "아래와 같은 상황에서 오류가 발생할 수 있습니다.",
            "ac_imgcol_fail_help_center" to "해당 사항을 정상적으로 해결한 이후에도 지속적으로 문제가 발생하면, 고객 센터에 문의주시기 바랍니다.",
            "ac_imgcol_fail_help_center_btn" to "고객센터 문의하기"
        )
    )
    TorberexTheme {
        // Two sample strings give two check-marked cause rows.
        ImageCollectSubmitFailContainer(
            descriptionTexts = listOf("원본 파일이 삭제되었거나 내용이 변경되었거나, 파일 유무와 관계없이 이동된 경우", "서버 section 에서 업로드 파일에 대한 용량 초과 시")
        )
    }
}

/**
 * Shows a centred title over a secondary subtitle. Both Texts fill the width so that
 * TextAlign.Center centres them across the screen rather than inside a box that only wraps the
 * text.
 */
@Composable
internal fun ImageCollectSubmitFailHeader(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = LangSet.get("ac_imgcol_fail_inform_ttl"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font18,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            text = LangSet.get("ac_imgcol_fail_inform_stt"),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.Center
        )
    }
}

@ThemePreview
@Composable
private fun ImageCollectSubmitFailHeaderPreview() {
    TorberexTheme {
        ImageCollectSubmitFailHeader()
    }
}

@Composable
internal fun ImageCollectSubmitFailDescriptionContainer(
    modifier: Modifier = Modifier,
    descriptionTitleValue: String,
    descriptionValues: List<String>
) {
    // Lays out the content in order from top to bottom: divider, 24dp gap, title, cause rows, 24dp
    // gap, divider.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        FltDivider()
        Spacer(modifier = Modifier.height(24.dp))
        ImageCollectSubmitFailDescriptionTitle(descriptionValue = descriptionTitleValue)
        Spacer(modifier = Modifier.height(4.dp))
        // Draws one row per string, in list order, and duplicates are drawn twice. Each row's 8dp
        // top padding adds to the 4dp spacer above it, so the first row begins 12dp below the
        // title and later rows are 8dp apart.
        descriptionValues.map { text ->
            ImageCollectSubmitFailDescription(
                modifier = Modifier.padding(top = 8.dp),
                descriptionValue = text
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        FltDivider()
    }
}

@ThemePreview
@Composable
private fun ImageCollectSubmitFailDescriptionContainerPreview() {
    TorberexTheme {
        ImageCollectSubmitFailDescriptionContainer(
            descriptionTitleValue = "아래와 같은 상황에서 오류가 발생할 수 있습니다.",
            descriptionValues = listOf(
                "원본 파일이 삭제되었거나 내용이 변경되었거나, 파일 유무와 관계없이 이동된 경우",
                "서버 section 에서 업로드 파일에 대한 용량 초과 시"
            )
        )
    }
}

/**
 * Shows the list heading as a red info icon, an 8dp gap and bold text, centred vertically against
 * each other.
 */
@Composable
internal fun ImageCollectSubmitFailDescriptionTitle(
    modifier: Modifier = Modifier,
    descriptionValue: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.padding(end = 8.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_16dp),
            contentDescription = null,
            tint = TorberexTheme.colors.system.red
        )
        Text(
            text = descriptionValue,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font16
        )
    }
}

@ThemePreview
@Composable
public fun ImageCollectSubmitFailDescriptionTitlePreview() {
    TorberexTheme {
        ImageCollectSubmitFailDescriptionTitle(descriptionValue = "아래와 같은 상황에서 오류가 발생할 수 있습니다.")
    }
}

@Composable
internal fun ImageCollectSubmitFailDescription(
    modifier: Modifier = Modifier,
    descriptionValue: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because size comes before padding, the 8dp end padding falls inside the 24dp box. The
        // icon is therefore drawn 16dp wide, with an 8dp gap before the text and 24dp of width in
        // total.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(end = 8.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
            contentDescription = null,
            tint = TorberexTheme.colors.system.green
        )
        // Has no width modifier, so a long cause wraps within the width the row has left after the
        // icon.
        Text(
            modifier = Modifier,
            text = descriptionValue,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.Start
        )
    }
}

@ThemePreview
@Composable
public fun ImageCollectSubmitFailDescriptionPreview() {
    TorberexTheme {
        ImageCollectSubmitFailDescription(descriptionValue = "원본 파일이 삭제되거나 내용이 변경되거나, 파일 유무와 관계없이 이동됨")
    }
}

/**
 * Shows the help-desk notice above an extra-small outlined button. Tapping the button invokes
 * onClickHelpDesk.
 */
@Composable
internal fun ImageCollectSubmitTroubleShooting(
    modifier: Modifier = Modifier,
    onClickHelpDesk: () -> Unit = {}
) {
    Column(modifier = modifier) {
        Text(
            text = LangSet.get("ac_imgcol_fail_help_center"),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Passes its own border, the shared outline stroke width in grey3, and puts an info icon
        // before the label, all tinted in the secondary label colour.
        FltOutlinedButton(
            onClick = { onClickHelpDesk() },
            size = ButtonSize.XS,
            border = BorderStroke(
                width = outLinedButtonStroke,
                color = TorberexTheme.colors.system.grey3
            ),
            leadingIcon = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_info_16dp),
                    contentDescription = null,
                    tint = TorberexTheme.colors.label.onBgSecondary
                )
            },
            text = {
            Text(
                text = LangSet.get("ac_imgcol_fail_help_center_btn"),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.bold.font14
            )
        })
    }
}

@ThemePreview
@Composable
private fun ImageCollectSubmitTroubleShootingPreview() {
    // Uses the default no-op click, so tapping the button in the preview does nothing.
    TorberexTheme {
        ImageCollectSubmitTroubleShooting()
    }
}
