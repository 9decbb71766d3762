/*
 * Renders a withholding-tax form section and a standalone guide card, both labelled through
 * LangSet key lookups and styled from TorberexTheme. TaxInfoSection draws three fields from a
 * TaxInfoState: the name on its own row, then the two halves of the resident number side by side
 * with a dash between them, followed by one guide line. SocialSecurityNumberGuide lists guide keys
 * 1 through 7 in a shadowed card. The two previews seed or reuse LangSet state before rendering
 * inside the theme.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section
import com.torberex.presentation.store.purchase.TaxInfoState

@Composable
fun TaxInfoSection(state: TaxInfoState, modifier: Modifier = Modifier) {
    // The Section title and every label are looked up at composition time, so LangSet must already
    // hold these keys or the labels show whatever LangSet.get returns for a missing key.
    Section(
        modifier = modifier,
        title = LangSet.get("withhold_info")
    ) {
        FltTextField(
            value = state.name,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(LangSet.get("name")) },
            textStyle = TorberexTheme.typos.regular.font16
        )

        // Both number fields take weight(1f), so they split whatever width the dash and the two
        // 16.dp gaps leave equally.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            FltTextField(
                value = state.firstSocialSecurityNumber,
                onValueChange = {},
                modifier = Modifier.weight(1f),
                placeholder = { Text(LangSet.get("resident_number")) },
                textStyle = TorberexTheme.typos.regular.font16
            )

            Text("\u2014")

            // Only the second half is masked and gets a numeric password keyboard; it has no
            // placeholder, so it relies on the first half's placeholder and the dash for context.
            FltTextField(
                value = state.lastSocialSecurityNumber,
                onValueChange = {},
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                visualTransformation = PasswordVisualTransformation(),
                textStyle = TorberexTheme.typos.regular.font16
            )
        }

        // This is the same withhold_guide_1 text that the guide card shows as its first line.
        Text(
            text = LangSet.get("withhold_guide_1"),
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgSecondary
        )
    }
}

@ThemePreview
@Composable
private fun TaxInfoSectionPreview() {
    // LangSet.set runs before the theme is composed so every key used by both composables resolves
    // in the preview; guide keys 1 through 7 are all supplied.
    LangSet.set(
        mapOf(
            "withhold_info" to "원천징수에 필요한 정보",
            "name" to "이름",
            "resident_number" to "주민등록번호",
            "withhold_guide_1" to "주민등록번호는 암호화되어 원천징수 신고 이외의 용도로 사용되지 않습니다.",
            "withhold_guide_2" to "주민등록번호는 어디에 사용되나요?",
            "withhold_guide_3" to "주민등록번호는 현행 세법에 따라 원천징수 용도로만 사용됩니다.",
            "withhold_guide_4" to "주민등록번호 없이도 사이트 이용은 가능하나, 현행 세법상 플리토 내부의 번역활동을 통한 캐쉬아웃, 번역대금 신청을 이용하실 수 없습니다.",
            "withhold_guide_5" to "서비스 탈퇴시 모든 개인정보는 삭제됩니다.",
            "withhold_guide_6" to "개인정보보호 책임자: 김민준(privacy@company.example)",
            "withhold_guide_7" to "참고 : 개인정보보호법, 소득세법"
        )
    )
    TorberexTheme {
        TaxInfoSection(state = TaxInfoState("홍길동", "910101", "1234567"))
    }
}

@Composable
fun SocialSecurityNumberGuide(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shadowElevation = 1.dp
    ) {
        // Keys are built as withhold_guide_1 to withhold_guide_7, so adding a guide line means
        // adding the key to LangSet and raising the range's upper bound.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(16.dp)
        ) {
            (1..7).forEach { index ->
                Text(
                    text = LangSet.get("withhold_guide_$index"),
                    color = TorberexTheme.colors.label.onBgTertiary,
                    style = TorberexTheme.typos.regular.font14
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun SocialSecurityNumberGuidePreview() {
    // This preview does not call LangSet.set, so its text depends on whatever LangSet already
    // holds when it renders.
    TorberexTheme {
        SocialSecurityNumberGuide()
    }
}
