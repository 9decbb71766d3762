/*
 * Holds a composable drawing the stop drawable as a 32dp icon, tinted with the theme's white
 * system color.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

internal val RecordingSpeakingBottombarLambda1 = @Composable {
    // Shares the microphone icon's size and description, but the white tint, unlike that icon's
    // Color.Unspecified, recolors the drawable.
    Icon(
        painter = painterResource(R.drawable.ic_player_stop),
        contentDescription = "record button",
        modifier = Modifier.size(32.dp),
        tint = TorberexTheme.colors.system.white,
    )
}
