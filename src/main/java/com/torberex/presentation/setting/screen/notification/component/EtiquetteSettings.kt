/*
 * Draws one tappable settings row: a label that takes up the row's width and a small arrow icon at
 * the end. Taps go to the caller's onClick only while enabled is true. The file also has a themed
 * preview of the row.
 */
package com.torberex.presentation.setting.screen.notification.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

@Composable
fun EtiquetteSettingContent(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The clickable modifier comes before padding, so the 16dp side padding is part of the tap
    // area. When enabled is false, the row still draws but ignores taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the icon does not take, so a long label wraps
        // instead of pushing the arrow off the row.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Start,
            style = TorberexTheme.typos.regular.font16,
        )
        // The icon is only decorative. A null contentDescription leaves screen readers on the
        // text, and Color.Unspecified draws the drawable in its own colors instead of tinting it.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_22dp),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
    }
}

@ThemePreview
@Composable
private fun EtiquetteSettingContentPreview() {
    // LangSet is filled before the theme composes, so lookups made during the preview resolve to
    // these strings.
    LangSet.set(
        mapOf(
            "schedule_not_disturb" to "알림 제한시간 설정",
            "push_day_limit" to "하루 최대 알림",
        )
    )
    TorberexTheme {
        EtiquetteSettingContent(
            text = "하루 최대 알림",
            enabled = true
        ) {}
    }
}
