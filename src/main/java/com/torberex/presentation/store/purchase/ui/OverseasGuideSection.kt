/*
 * Lays out a form section header made of a title, an input-type label in parentheses and an
 * optional red requirement mark, then shows caller-supplied guide content. Before layout, the
 * title is measured in the bold size-18 style so the header can choose between one row and a title
 * stacked above a row. A preview fills LangSet with sample strings and draws one required section
 * inside the theme.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.rememberTextMeasurer

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space8
import com.torberex.design.system.ext.toDp
import com.torberex.presentation.common.langset.LangSet

@Composable
fun GuideSection(
    title: String,
    inputType: String,
    isRequired: Boolean,
    guide: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberTextMeasurer keeps the measurer across recompositions. The measure call below still
    // runs on every composition.
    val textMeasure = rememberTextMeasurer()
    // The title is measured in the same style its Text uses, so the width matches what is drawn.
    // The width is converted with toDp so it can be compared with screenWidthDp. For example, on a
    // 360 dp screen the limit is 198 dp, so a 210 dp title picks the two-line layout.
    val result = textMeasure.measure(title, TorberexTheme.typos.bold.font18)
    // Put the input type on its own line when the title takes more than 55% of the screen width
    val use2Lines = result.size.width.toDp() > LocalConfiguration.current.screenWidthDp * 0.55

    // In two-line mode the title sits alone and the label and mark wrap onto a row below it.
    if (use2Lines) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = TorberexTheme.typos.bold.font18,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "($inputType)",
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font18,
                )
                Spacer(modifier = Modifier.size(space8))
                // The text is empty, so anything visible here comes from the requirement mark
                // itself. Nothing is drawn when the section is optional.
                if (isRequired) {
                    TextWithRequirementMark(
                        text = "",
                        color = TorberexTheme.colors.system.red,
                        textStyle = TorberexTheme.typos.bold.font14,
                    )
                }
            }
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                style = TorberexTheme.typos.bold.font18,
            )
            Spacer(modifier = Modifier.size(space8))
            Text(
                text = "($inputType)",
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font18,
            )
            Spacer(modifier = Modifier.size(space8))
            if (isRequired) {
                TextWithRequirementMark(
                    text = "",
                    color = TorberexTheme.colors.system.red,
                    textStyle = TorberexTheme.typos.bold.font14,
                )
            }
        }
    }

    // guide is called outside the Row or Column, so the enclosing layout places it, and modifier
    // applies only to the header.
    guide()
}

@ThemePreview
@Composable
private fun GuideSectionPreview() {
    // Seeds LangSet with the sample strings. The preview also passes the same texts directly.
    LangSet.set(
        mapOf(
            "str_abroad_intermediary_ttl" to "중개 은행 정보",
            "str_abroad_optional_txt" to "선택",
            "str_abroad_caution3_txt" to "※ 중개 은행이 필요한 경우 아래 항목을 추가로 입력해주세요."
        )
    )

    TorberexTheme {
        GuideSection(
            title = "중개 은행 정보",
            inputType = "선택",
            isRequired = true,
            guide = {
                Text(text = "※ 중개 은행이 필요한 경우 아래 항목을 추가로 입력해주세요.")
            },
        )
    }
}
