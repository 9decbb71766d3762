/*
 * Holds a composable showing a LangSet-keyed text, centered in bold 14, on a rounded box in the
 * theme's inverse system color.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

internal val IdleSpeakingBottombarLambda1 = @Composable {
    // Background comes before padding in the modifier chain, so the 10dp-rounded fill spans the
    // text plus its 12dp inset; swapping them would paint only behind the text.
    Text(
        text = LangSet["ac_speaking_tooltip_start_02"],
        modifier = Modifier
            .background(TorberexTheme.colors.system.inverse, RoundedCornerShape(10.dp))
            .padding(12.dp),
        color = TorberexTheme.colors.label.onTintPrimary,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.bold.font14,
    )
}
