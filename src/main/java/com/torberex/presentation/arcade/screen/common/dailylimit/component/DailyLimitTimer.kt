/*
 * Shows a remaining time in milliseconds as a centered HH:mm:ss label on a rounded blue05 box of
 * fixed width. The text uses a linear gradient brush from the theme's system blue to a lighter
 * blue, and the private formattedTime helper does the conversion.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.blue05

@Composable
fun DailyLimitTimer(
    modifier: Modifier = Modifier,
    leftTime: Long,
) {
    val borderRadius = RoundedCornerShape(8.dp)

    Text(
        text = formattedTime(leftTime),
        modifier = modifier
            .width(146.dp)
            .background(blue05, borderRadius)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = TorberexTheme.colors.system.blue,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.bold.font24.copy(
            brush = Brush.linearGradient(
                listOf(
                    TorberexTheme.colors.system.blue,
                    Color(0xFF57CAFF),
                ),
                tileMode = TileMode.Clamp,
            )
        )
    )
}

@ThemePreview
@Composable
private fun DailyLimitTimerPreview() {
    TorberexTheme {
        // The preview value of 12345678 ms renders as "03:25:45".
        DailyLimitTimer(
            modifier = Modifier.padding(16.dp),
            leftTime = 12345678L
        )
    }
}

// Formats milliseconds as HH:mm:ss
private fun formattedTime(time: Long): String {
    // Hours are not wrapped at 24, while minutes and seconds are taken modulo 60. For example,
    // 12345678 gives 3 hours, 205 % 60 = 25 minutes and 12345 % 60 = 45 seconds.
    val hours = time / 3600000L
    val minutes = (time / 60000L) % 60
    val seconds = (time / 1000L) % 60

    // %02d pads each field to two digits, so 3 hours prints as "03". Hour counts of 100 or more
    // print in full.
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}
