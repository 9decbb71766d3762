/*
 * Draws one tappable settings row: a leading icon, a title, an optional badge, a right-aligned
 * subtitle and a trailing arrow. The preview shows it with a sample icon and short title and
 * subtitle text.
 */
package com.torberex.presentation.setting.screen.settinghome.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

@Composable
fun SettingMenu(
    modifier: Modifier = Modifier,
    iconResId: Int,
    title: String,
    subTitle: String = "",
    onClick: () -> Unit,
    badge: (@Composable () -> Unit)? = null
) {
    // Clickable comes before padding, so taps on the 16dp side margins count too. The 64dp minimum
    // height lets taller content grow the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 64.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Color.Unspecified keeps the drawable's own colors. A null contentDescription means
        // screen readers skip the icon.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = title,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16
        )
        // The badge sits right after the title and before the subtitle's weighted space, so it
        // stays next to the title.
        badge?.invoke()
        // weight(1f) fills all width left by the fixed items, and TextAlign.End pushes the text
        // toward the arrow. With an empty subTitle it still takes that space, so the arrow stays
        // at the right edge.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp),
            text = subTitle,
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.End
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_22dp),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@ThemePreview
@Composable
fun SettingMenuPreview() {
    SettingMenu(
        iconResId = R.drawable.ic_security_20dp,
        title = "로그인",
        subTitle = "한국",
        onClick = {}
    )
}
