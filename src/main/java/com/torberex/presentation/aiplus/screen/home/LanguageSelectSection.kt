/*
 * Draws a language-pair row: a "from" label, a swap button and a "to" label, each label being
 * centered text followed by a dropdown icon. Taps are passed up through the callbacks, which
 * default to no-ops so the previews can render the row inside the theme without any handlers.
 */
package com.torberex.presentation.aiplus.screen.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space8
import com.torberex.design.resource.R

@Composable
fun LanguageSelector(
    fromLanguage: String,
    toLanguage: String,
    onFromClick: () -> Unit = {},
    onToClick: () -> Unit = {},
    onSwapClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Equal weights with fill set to false give each label at most half of the width left
        // after the swap button, so a long name wraps or ellipsizes instead of pushing the button
        // off screen.
        LanguageSelectItem(
            text = fromLanguage,
            modifier = Modifier
                .weight(1f, false)
                .clickable { onFromClick() }
        )
        // The swap button sits between the two labels, so the row reads from, swap, to.
        IconButton(
            onClick = onSwapClick,
            content = { LanguageSelectSwapIcon() },
        )
        LanguageSelectItem(
            text = toLanguage,
            modifier = Modifier
                .weight(1f, false)
                .clickable { onToClick() }
        )
    }
}

@Preview
@Composable
fun LanguageSelectorPreview() {
    TorberexTheme {
        LanguageSelector(
            fromLanguage = "English",
            toLanguage = "Korean"
        )
    }
}

@Composable
fun LanguageSelectItem(
    text: String,
    modifier: Modifier = Modifier
) {
    // Adding fillMaxWidth after the caller's weight stretches the item across its whole share, and
    // the text and icon are centered within it.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = text,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TorberexTheme.typos.regular.font16,
        )
        Spacer(modifier = Modifier.size(space8))
        Icon(
            painter = painterResource(R.drawable.ic_dropdown_system_gray1_16dp),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@Preview
@Composable
fun LanguageSelectItemPreview() {
    TorberexTheme {
        LanguageSelectItem(
            text = "English"
        )
    }
}
