/*
 * Renders a guide line from a drawable resource id and a CharSequence, turning the text into an
 * AnnotatedString before handing it to Text.
 */
package com.torberex.presentation.arcade.screen.common.component.missionguide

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme

/**
 * One line of a mission guide's caution block: an icon, then [title] (plain or styled text) in
 * [color].
 */
@Composable
fun MissionGuideItem(
    modifier: Modifier = Modifier,
    title: CharSequence,
    iconRes: Int,
    color: Color = TorberexTheme.colors.label.onBgPrimary,
) {
    // Top alignment keeps the icon level with the first line when the text wraps onto several
    // lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before size, which gives a 20dp icon followed by an 8dp gap, 28dp in all.
        // The Unspecified tint draws the drawable in its own colors.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp).size(20.dp),
            tint = Color.Unspecified
        )
        // An AnnotatedString keeps its styles, while any other CharSequence goes through toString,
        // which drops span styling from Spanned text.
        Text(
            text = title as? AnnotatedString ?: AnnotatedString(title.toString()),
            color = color,
            style = TorberexTheme.typos.regular.font14
        )
    }
}
