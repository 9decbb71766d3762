/*
 * Renders a clickable row, fixed at 100dp wide, with a language name centred beside a 12dp
 * dropdown icon; the preview below shows it inside the app theme.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common_compose.ext.noRippleClickable

@Composable
fun LanguageSelectItem(
    modifier: Modifier = Modifier,
    language: String,
    onClick: () -> Unit = {}
) {
    // The click handler covers the whole row, so tapping the text or the icon both call onClick.
    Row(
        modifier = modifier
            .width(100.dp)
            .noRippleClickable(onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets the text shrink so the 8dp spacer and 12dp icon still fit,
        // leaving it at most 80dp, but a short name takes only its own width and the pair stays
        // centred. With softWrap off, a long name stays on one line and ends in an ellipsis,
        // despite maxLines = 2.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = language,
            color = TorberexTheme.colors.system.inverse,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = TorberexTheme.typos.regular.font14
        )

        Spacer(modifier = Modifier.size(8.dp))

        Icon(
            imageVector = ImageVector.vectorResource(id = com.torberex.design.resource.R.drawable.ic_dropdown_12dp),
            contentDescription = "language_dropdown",
            modifier = Modifier.size(12.dp),
            tint = TorberexTheme.colors.label.onBgPrimary
        )
    }
}

@ThemePreview
@Composable
private fun LanguageSelectItemPreview() {
    TorberexTheme {
        // The 16dp padding comes before width(100.dp) in the modifier chain, so it applies around
        // the item.
        LanguageSelectItem(
            modifier = Modifier.padding(16.dp),
            language = "English",
            onClick = {}
        )
    }
}
