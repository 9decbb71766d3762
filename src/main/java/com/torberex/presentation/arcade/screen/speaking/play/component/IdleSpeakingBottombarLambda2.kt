/*
 * Holds a composable drawing the filled microphone drawable as a 32dp icon labelled "record
 * button" for accessibility.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torberex.design.resource.R

internal val IdleSpeakingBottombarLambda2 = @Composable {
    // Color.Unspecified applies no tint, so the drawable keeps its own colors.
    Icon(
        painter = painterResource(R.drawable.ic_mic_filled_24dp),
        contentDescription = "record button",
        modifier = Modifier.size(32.dp),
        tint = Color.Unspecified,
    )
}
