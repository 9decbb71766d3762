/*
 * Renders a full-width, tappable row inside a rounded, grey-bordered outline, holding a brand
 * thumbnail icon, a localized label and a trailing arrow icon. The caller supplies only the
 * modifier and click handler. The label is looked up in LangSet by key, which is why the preview
 * seeds LangSet before composing.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

import com.torberex.design.resource.R

@Composable
fun CrowdRequestButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val shape = RoundedCornerShape(8.dp)
    // Modifier order matters here: clip comes before clickable so the press ripple stays inside
    // the 8dp rounded corners, and padding comes after clickable so the whole padded area responds
    // to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = TorberexTheme.colors.system.grey4,
                shape = shape
            )
            .clip(RoundedCornerShape(size = 8.dp))
            .clickable { onClick() }
            .padding(
                horizontal = 16.dp,
                vertical = 14.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tint Color.Unspecified keeps the drawable's own colors instead of the single-color tint
        // Icon applies by default.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.logo_tumbnail_with_background),
            contentDescription = "other machine translate icon",
            modifier = Modifier.size(28.dp),
            tint = Color.Unspecified
        )
        // weight(1f) makes the label take all width left over by the two icons, which pushes the
        // arrow to the trailing edge.
        Text(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            text = LangSet.get("flt_home_input_req_btn"),
            color = TorberexTheme.colors.system.inverse,
            style = TorberexTheme.typos.bold.font14
        )
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_next_vector),
            contentDescription = "other machine translate arrow",
            modifier = Modifier.size(20.dp),
            tint = TorberexTheme.colors.label.onBgSecondary
        )
    }
}

@ThemePreview
@Composable
private fun CrowdRequestButtonPreview() {
    // Fills LangSet with the label key so the preview has text to show for the button.
    LangSet.set(mapOf("flt_home_input_req_btn" to "사람에게 요청하기"))

    TorberexTheme {
        CrowdRequestButton(
            modifier = Modifier
        )
    }
}
