/*
 * Draws one region option as a tappable, centered text row whose look depends on isSelected. When
 * it is selected, the row gets a blue border, a thin blue overlay fill and a bold font. Otherwise
 * it gets a grey border, a transparent fill and a regular font. The function keeps no selection
 * state of its own, so a tap only calls onChangeUserRegion, and the row changes only when the
 * caller passes a new isSelected.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common_compose.ext.noRippleClickable

@Composable
fun UserRegions(
    modifier: Modifier = Modifier,
    label: String,
    isSelected: Boolean,
    onChangeUserRegion: () -> Unit = {},
) {
    Text(
        text = label,
        modifier = modifier
            .noRippleClickable { onChangeUserRegion() }
            .fillMaxWidth()
            .widthIn(max = 360.dp)
            .border(
                width = 1.dp,
                color = if (isSelected) TorberexTheme.colors.system.blue else TorberexTheme.colors.system.grey4,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = if (isSelected) TorberexTheme.colors.overlay.thinBlue else Color.Transparent,
            )
            .padding(
                vertical = 16.dp
            ),
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = if (isSelected) TorberexTheme.typos.bold.font16 else TorberexTheme.typos.regular.font16
    )
}

@ThemePreview
@Composable
private fun UserRegionsPreview() {
    TorberexTheme {
        Box(
            modifier = Modifier
                .size(340.dp)
                .background(TorberexTheme.colors.background.defaultBase)
        ) {
            // This preview shows the selected state. The 16dp padding comes before fillMaxWidth,
            // so the row is 340 minus 32, which is 308dp wide.
            UserRegions(
                modifier = Modifier.padding(16.dp),
                label = "Korean",
                isSelected = true,
            )
        }
    }
}
