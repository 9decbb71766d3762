/*
 * Draws a full-width tip row with an info icon and localized guidance text about the system
 * language, both in the secondary label colour. The preview first puts a sample entry into
 * LangSet, then renders the tip inside the theme.
 */
package com.torberex.presentation.setting.screen.settinghome.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.design.resource.R

@Composable
fun SystemLanguageTip(
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the padded area is filled too; the bottom
    // inset is 24dp, the other sides 16dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.groupedBase)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes accessibility services skip the icon, so the text alone
        // carries the message.
        Icon(
            painter = painterResource(id = R.drawable.ic_info_13dp_src),
            contentDescription = null,
            tint = TorberexTheme.colors.label.onBgSecondary
        )
        // The string is looked up in LangSet by key at composition time, so the shown text depends
        // on what LangSet holds then.
        Text(
            text = LangSet.get("system_lang_guide"),
            modifier = Modifier.padding(start = 8.dp),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font12
        )
    }
}

@ThemePreview
@Composable
fun SystemLanguageTipPreview() {
    // Seeds the key that SystemLanguageTip reads, so it must run before the composable below.
    LangSet.set(
        langSet = mapOf(
            "system_lang_guide" to "시스템 언어는 '마이페이지 > 설정 > 시스템 언어'에서 설정할 수 있습니다."
        )
    )
    TorberexTheme {
        SystemLanguageTip()
    }
}
