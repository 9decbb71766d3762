/*
 * Draws a step counter such as "1 / 3" for the user basic info screens, along with a themed
 * preview. Only the index is colored blue inside an annotated string. The rest of the text takes
 * the secondary label color and the theme's regular font14 style.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@ThemePreview
@Composable
fun UserBasicInfoHeaderPreview() {
    TorberexTheme {
        UserBasicInfoHeader(
            modifier = Modifier.padding(16.dp),
            index = 1
        )
    }
}

@Composable
fun UserBasicInfoHeader(
    modifier: Modifier = Modifier,
    index: Int,
    needsRegionInfo: Boolean = true,
) {
    // Forcing left-to-right layout keeps the index before the total, even when the app runs in a
    // right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        val addString = buildAnnotatedString {
            withStyle(SpanStyle(color = TorberexTheme.colors.system.blue)) {
                append(index.toString())
            }
            // The total is 3 steps when region info is needed and 2 otherwise. With index 1 and
            // the default flag, the text reads "1 / 3".
            if (needsRegionInfo) {
                append(" / 3")
            } else {
                append(" / 2")
            }
        }
        Text(
            text = addString,
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgSecondary,
            modifier = modifier
        )
    }
}
