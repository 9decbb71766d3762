/*
 * Lays out a centred horizontal row with two icon-and-number pairs, one for bonus points and one
 * for bonus experience, styled from TorberexTheme; a themed preview renders it with sample
 * numbers.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.toPoint
import com.torberex.design.resource.R

/**
 * The modifier goes only on the outer Row, so callers control its placement and padding, while the
 * inner items keep their fixed spacing.
 */
@Composable
fun BonusReward(
    modifier: Modifier = Modifier,
    bonusPoint: Int,
    bonusExp: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified stops Icon from tinting the drawable, so its own colours show.
        Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_point_colored),
            contentDescription = "bonus point",
            tint = Color.Unspecified)
        // Points go through toPoint(), but experience uses plain toString(), so the two numbers
        // can be formatted differently.
        Text(text = bonusPoint.toPoint(),
            modifier = Modifier.padding(start = 4.dp),
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.label.onBgPrimary)
        // Inside the Row this gives a 10dp horizontal gap between the two pairs.
        Spacer(modifier = Modifier.size(10.dp))
        Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_star_fill_purple),
            contentDescription = "bonus exp",
            tint = Color.Unspecified)
        Text(text = bonusExp.toString(),
            modifier = Modifier.padding(start = 4.dp),
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.label.onBgPrimary)
    }
}

@ThemePreview
@Composable
private fun BonusRewardPreview() {
    // The theme wrapper is needed because BonusReward reads TorberexTheme typography and colours.
    TorberexTheme {
        BonusReward(
            modifier = Modifier.padding(16.dp),
            bonusPoint = 30,
            bonusExp = 40
        )
    }
}
