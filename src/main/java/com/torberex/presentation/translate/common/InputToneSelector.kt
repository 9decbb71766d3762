/*
 * Draws a full-width, clickable pill that shows the selected input tone between a star icon and a
 * down arrow. The caller passes a LangSet key rather than display text, so LangSet must be filled
 * before this composes. Taps go straight to onClick, which does nothing by default.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

@Composable
fun InputToneSelector(
    selectedToneType: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The clip comes before the border, background and clickable, so the fill and the press ripple
    // stay inside the pill. The 999dp radius is more than half the 40dp height, so the ends become
    // full semicircles. With 10dp vertical padding, 20dp of height is left for the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(999.dp))
            .border(
                width = 1.dp,
                color = TorberexTheme.colors.system.blue,
                shape = RoundedCornerShape(999.dp)
            )
            .background(TorberexTheme.colors.overlay.thinBlue)
            .clickable(onClick = onClick)
            .height(40.dp)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(
            modifier = Modifier.size(16.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_aiplus_star_filled),
            tint = Color.Unspecified,
            contentDescription = "aiplus_icon"
        )

        // weight(1f) gives the label all the width the icons and padding leave, so the arrow stays
        // at the end and Arrangement.Center has no free space to place. A long label is cut to one
        // line with an ellipsis. TextDirection.Content takes the direction from the text itself.
        Text(
            text = LangSet.get(selectedToneType),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp),
            style = TorberexTheme.typos.regular.font14.copy(
                textDirection = TextDirection.Content
            ),
            color = TorberexTheme.colors.system.inverse,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,

            )

        // The arrow takes the theme label color, unlike the untinted star.
        Icon(
            modifier = Modifier
                .width(16.dp)
                .heightIn(min = 16.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_down),
            tint = TorberexTheme.colors.label.onBgPrimary,
            contentDescription = "input tone arrow"
        )
    }
}

@ThemePreview
@Composable
private fun InputToneSelectorPreview() {
    // This must run before InputToneSelector composes, so the key below resolves to a label.
    LangSet.set(mapOf("tempKey" to "원문의 톤을 자동 적용"))
    TorberexTheme {
        InputToneSelector(
            selectedToneType = "tempKey"
        )
    }
}
