/*
 * Draws a dashboard heading as a row with an icon from a vector drawable resource, then bold title
 * text. Both use the theme's onBgPrimary label color and are centered vertically. The preview
 * seeds LangSet first so the title lookup has a value.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.langset.LangSet

@Composable
fun DashboardLabel(
    modifier: Modifier = Modifier,
    title: String,
    drawable: Int
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // drawable must be a vector drawable resource id, because it is loaded through
        // ImageVector.vectorResource; the icon is fixed at 15dp with 6dp of space before the
        // title.
        Icon(
            imageVector = ImageVector.vectorResource(drawable),
            contentDescription = "icon arcade",
            modifier = Modifier
                .padding(end = 6.dp)
                .size(15.dp),
            tint = TorberexTheme.colors.label.onBgPrimary
        )

        Text(
            text = title,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font18
        )
    }
}

@ThemePreview
@Composable
fun DashboardLabelPreview() {
    // Seeds the key read below, which the title fetches with a non-null assertion.
    LangSet.set(mapOf("ac_taskmain_participate_ttl" to "참여"))
    TorberexTheme {
        DashboardLabel(
            title = LangSet.get("ac_taskmain_participate_ttl")!!,
            drawable = R.drawable.ic_attendance
        )
    }
}
