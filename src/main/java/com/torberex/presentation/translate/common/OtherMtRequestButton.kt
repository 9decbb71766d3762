/*
 * Draws a full-width clickable row with a rounded grey border, holding a leading icon, a text
 * label and a trailing arrow icon. The label comes from LangSet at composition time, so the key
 * "lite_other_ai" must be set before the button is shown. The preview does that first and then
 * draws the button inside TorberexTheme.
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
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

@Composable
fun OtherMtRequestButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // This shape is used only by the border; the clip below builds its own 8.dp shape, so both
    // radii must be changed together to keep the outline and the clipped area aligned.
    val shape = RoundedCornerShape(8.dp)
    // Border and clip come before clickable, so the click ripple stays inside the rounded corners;
    // padding comes last, so the padded area is still part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, TorberexTheme.colors.system.grey4, shape)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified as the tint keeps the drawable's own colors instead of recoloring it.
        Icon(
            ImageVector.vectorResource(
                R.drawable.ic_other_ai
            ),
            contentDescription = "other machine translate icon",
            modifier = Modifier.size(28.dp),
            tint = Color.Unspecified
        )
        // weight(1f) gives the label all the width left after the two fixed-size icons, which
        // pushes the arrow to the end edge.
        Text(
            text = LangSet.get("lite_other_ai"),
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = TorberexTheme.colors.system.inverse,
            style = TorberexTheme.typos.bold.font14
        )
        Icon(
            ImageVector.vectorResource(
                R.drawable.ic_next_vector
            ),
            contentDescription = "other machine translate arrow",
            modifier = Modifier.size(20.dp),
            tint = TorberexTheme.colors.label.onBgSecondary
        )
    }
}

@ThemePreview
@Composable
private fun OtherMtRequestButtonPreview() {
    // This runs before composing, so the LangSet.get call inside the button finds a value for the
    // key.
    LangSet.set(
        mapOf(
            "lite_other_ai" to "다른 번역기들은 어떻게 번역했을까요?",
        )
    )
    TorberexTheme() {
        OtherMtRequestButton()
    }
}
