/*
 * Draws a row of equal-width, rounded, tinted buttons on an elevated background, one for each
 * TrType entry in declaration order. Each button is a clickable Text, so the whole padded cell is
 * the tap area. A tap reports that button's type to onTranslateTypeSelect, and the selector holds
 * no state of its own.
 */
package com.torberex.presentation.translate.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.translate.model.TrType

/**
 * The translate home's choice of another way to translate: one button per TrType (photo, voice).
 * A tap hands that type to onTranslateTypeSelect.
 */
@Composable
fun TranslateTypeSelector(
    modifier: Modifier = Modifier,
    onTranslateTypeSelect: (TrType) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.defaultElevated)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Looping over entries adds a button for any new TrType. The when below is exhaustive, so
        // it must then gain a label or the code will not compile. With two types, each button gets
        // half of the width left after the 12 dp gap.
        TrType.entries.forEach { type ->
            Text(
                text = when (type) {
                    // The labels are fixed English strings rather than LangSet lookups.
                    TrType.IMAGE -> "Image"
                    TrType.AUDIO -> "Voice"
                },
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(TorberexTheme.colors.overlay.thinBlue)
                    .clickable { onTranslateTypeSelect(type) }
                    .padding(vertical = 12.dp),
                style = TorberexTheme.typos.bold.font14,
                color = TorberexTheme.colors.system.blue,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    }
}
