/*
 * Draws two small outlined buttons: a like button that can show a selected state, and a report
 * button. Both build the same Row: a 1dp grey4 border with 4dp rounded corners, a click handler,
 * then inner padding, around a 12dp icon, a 4dp gap and size-12 regular text. LikeButton keeps no
 * state of its own. The caller must change selected in onClick for the look to change. A private
 * preview shows both buttons.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.design.resource.R

@Composable
fun LikeButton(
    text: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // Modifier order matters here: border and clickable come before padding, so the outline and
    // the touch area both enclose the 12dp by 4dp padding. Putting padding first would place it
    // outside the border and shrink the clickable area to the content.
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = TorberexTheme.colors.system.grey4,
                shape = RoundedCornerShape(size = 4.dp),
            )
            .clickable { onClick() }
            .padding(
                horizontal = 12.dp,
                vertical = 4.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tint is Unspecified, so the drawable keeps its own colours. The selected look comes from
        // a separate blue drawable rather than from tinting.
        Icon(
            painter = painterResource(
                id = if (selected) R.drawable.ic_thumb_up_system_blue_12dp
                else R.drawable.ic_thumb_up_12dp
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The text colour follows the same selected flag as the icon, so the icon and label always
        // switch together.
        Text(
            text = text,
            color = if (selected) TorberexTheme.colors.system.blue else TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font12
        )
    }
}

@Composable
fun ReportButton(
    text: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // This uses the same outline, click and padding chain as LikeButton, but with no selected
    // input, so the icon and text colour never change.
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = TorberexTheme.colors.system.grey4,
                shape = RoundedCornerShape(size = 4.dp),
            )
            .clickable { onClick() }
            .padding(
                horizontal = 12.dp,
                vertical = 4.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_siren_new_12dp),
            contentDescription = null,
            tint = Color.Unspecified,
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = text,
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font12
        )
    }
}

@ThemePreview
@Composable
private fun ButtonPreview() {
    // Shows LikeButton unselected and selected side by side, then ReportButton 16dp below.
    Column(
        modifier = Modifier.padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(space = 16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            LikeButton(text = "0", selected = false)

            Spacer(modifier = Modifier.size(space16))

            LikeButton(text = "0", selected = true)
        }

        ReportButton(text = "0")
    }
}
