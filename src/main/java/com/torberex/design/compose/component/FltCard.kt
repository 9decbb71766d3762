/*
 * Draws a Material 3 card filled with exactly the caller's color. FltCard turns off tonal
 * elevation for everything inside it, builds the card's colors and elevation from its parameters,
 * and passes them to Card with no border. The preview shows the card inside the app theme.
 */
package com.torberex.design.compose.component

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.defaultElevation

@Composable
fun FltCard(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    elevation: Dp = defaultElevation,
    containerColor: Color,
    content:@Composable () -> Unit
) {
    // With tonal elevation off, elevation changes only the shadow and adds no tonal overlay to the
    // container color. The setting also reaches any surfaces placed inside content.
    CompositionLocalProvider(LocalTonalElevationEnabled provides false) {
        val colors = CardDefaults.cardColors(
            containerColor = containerColor
        )
        val cardElevation = CardDefaults.cardElevation(defaultElevation = elevation)
        Card(modifier = modifier, shape = shape, colors = colors, elevation = cardElevation, border = null) {
            content()
        }
    }
}

@ThemePreview
@Composable
fun FltCardPreview() {
    TorberexTheme {
        FltCard(containerColor = TorberexTheme.colors.background.defaultBase) {
            Text(
                text = "Card"
            )

        }
    }
}
