/*
 * Draws a pill-shaped, tappable chat action chip whose fill and border switch on the selection
 * flag, plus a themed preview that seeds translated text before rendering it.
 */
package com.torberex.presentation.arcade.screen.common.component.chat

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun UserActionItem(
    modifier: Modifier = Modifier,
    message: String,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Clipping with the same 100-percent corner shape before clickable keeps the click ripple
    // inside the pill outline instead of a rectangle.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .clickable { onClick() },
        shape = RoundedCornerShape(100),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) TorberexTheme.colors.overlay.thinBlue else Color.Transparent
        ),
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) {
                TorberexTheme.colors.system.blue
            } else {
                TorberexTheme.colors.system.grey4
            }
        )
    ) {
        // The chip has no fixed size, so its width and height come from the message plus this
        // padding.
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 10.dp),
            text = message,
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )
    }
}

@ThemePreview
@Composable
fun UserActionItemPreview() {
    // The key is registered before the lookup below, so the preview shows the mapped text.
    LangSet.set(
        mapOf(
            "ac_sttqc_intro_help" to "도와주기 \uD83C\uDFA7"
        )
    )
    TorberexTheme {
        UserActionItem(message = LangSet["ac_sttqc_intro_help"])
    }
}
