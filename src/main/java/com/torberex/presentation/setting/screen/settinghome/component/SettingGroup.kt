/*
 * Wraps a block of setting rows in an elevated surface headed by a category label, with the
 * caller's rows stacked in a column under that label. The preview fills LangSet with sample
 * strings and then reads them back as titles, so the lookups depend on the set call running first.
 */
package com.torberex.presentation.setting.screen.settinghome.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun SettingGroup(
    modifier: Modifier = Modifier,
    category: String,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier
            .padding(bottom = 2.dp),
        shadowElevation = 2.dp,
    ) {
        Column {
            Text(
                text = category,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14
            )
            // Caller content follows the header inside the same Column, so each row stacks
            // vertically beneath the category text.
            content()
        }
    }
}

@ThemePreview
@Composable
fun SettingGroupPreview() {
    LangSet.set(
        mapOf(
            "cs_user_link" to "고객센터",
            "terms_policy" to "이용약관 및 개인정보처리방침",
            "open_source_license" to "오픈소스 라이선스",
            "version_check" to "버전확인",
            "information" to "정보"
        )
    )

    TorberexTheme {
        // Each !! throws if a lookup returns null, which here is avoided only because LangSet.set
        // above supplies every key used.
        SettingGroup(category = LangSet["information"]!!) {
            SettingItem(item = SettingUi.Term(title = LangSet["terms_policy"]!!))
            SettingItem(item = SettingUi.License(title = LangSet["open_source_license"]!!))
            SettingItem(item = SettingUi.UpdateCheck(title = LangSet["version_check"]!!, version = "1.0.0"))
        }
    }
}
