/*
 * Draws the compact point rows of a history entry: one row shows a single point value, and the
 * other shows experience, base points and, when present, extra points. Both use a horizontal Row,
 * centred vertically, and pair each icon with its number through a 4dp spacer. Numbers are
 * formatted with the shared toDecimal and toPointNoSpace extensions, and colours and fonts come
 * from TorberexTheme. Two previews render each row inside the theme with sample values.
 */
package com.torberex.presentation.arcade.screen.common.history.component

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
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.ext.toPointNoSpace

/**
 * Shows only basePoint. The icon is tinted grey3 over its own colours and has no size modifier,
 * unlike the 16dp icons in PassPointSection. The value uses the secondary label colour.
 */
@Composable
fun PointSection(
    modifier: Modifier = Modifier,
    basePoint: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_point_colored),
            contentDescription = "point",
            tint = TorberexTheme.colors.system.grey3,
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = basePoint.toPointNoSpace(),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.bold.font14,
        )
    }
}

/**
 * Lays out three parts from left to right: the exp star and its decimal value, a 16dp gap, and
 * then the point icon with basePoint. The base value uses the primary label colour, so it stands
 * out more than exp does.
 */
@Composable
fun PassPointSection(
    modifier: Modifier = Modifier,
    exp: Int,
    basePoint: Int,
    extraPoint: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_star_fill_purple),
            contentDescription = "exp",
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified,
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = exp.toDecimal(),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.bold.font14,
        )
        Spacer(Modifier.size(16.dp))
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_point_colored),
            contentDescription = "point",
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified,
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = basePoint.toPointNoSpace(),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font14,
        )
        // The blue extra part appears for any extraPoint other than zero. When extraPoint is 0,
        // the row ends after the base points.
        if (extraPoint != 0) {
            // The "+" sits 4dp after the base value, and the extra value follows it with no gap.
            Text(
                text = "+",
                modifier = Modifier
                    .padding(start = 4.dp),
                color = TorberexTheme.colors.system.blue,
                style = TorberexTheme.typos.bold.font14,
            )
            Text(
                text = extraPoint.toPointNoSpace(),
                color = TorberexTheme.colors.system.blue,
                style = TorberexTheme.typos.bold.font14,
            )
        }
    }
}

/**
 * Renders PointSection alone with basePoint 10.
 */
@ThemePreview
@Composable
fun FailPointSectionPreview() {
    TorberexTheme {
        PointSection(
            basePoint = 10,
        )
    }
}

@ThemePreview
@Composable
fun PassPointSectionPreview() {
    // A non-zero extraPoint takes the blue branch, so the row reads exp 46, base 185, then "+" and
    // 8.
    TorberexTheme {
        PassPointSection(
            exp = 46,
            basePoint = 185,
            extraPoint = 8,
        )
    }
}
