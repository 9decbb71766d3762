/*
 * Renders the header of a history entry: a row with the source and target language names joined by
 * an arrow, then an optional document-type line. Both language labels use the AIPLUS display
 * variant and the same bold 14 style, so the two sides look the same. The caller's modifier is
 * applied before the full-width sizing and horizontal padding.
 */
package com.torberex.presentation.aiplus.screen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space8
import com.torberex.design.resource.R
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.model.LanguageDisplayType

@Composable
fun HistoryHeaderSection(
    languagePair: LanguagePair,
    docType: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its settings wrap the full-width sizing
    // and the space16 horizontal inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = space16, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = languagePair.from.displayName(LanguageDisplayType.AIPLUS),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font14,
            )
            // The arrow is decorative because it has no content description. Its Unspecified tint
            // keeps the drawable's own colors, and 8dp of horizontal padding separates it from
            // both labels.
            Icon(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                painter = painterResource(id = R.drawable.ic_arrow_right_filled_8dp),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Text(
                text = languagePair.to.displayName(LanguageDisplayType.AIPLUS),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font14,
            )
        }

        // An empty docType drops both the spacer and the text, so the header ends right after the
        // language row with no trailing gap.
        if (docType.isNotEmpty()) {
            Spacer(modifier = Modifier.size(space8))
            Text(
                text = docType,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font14
            )
        }
    }
}

/**
 * The preview uses a non-empty docType so that the optional line appears under the language row.
 */
@ThemePreview
@Composable
fun HistoryHeaderSectionPreview() {
    TorberexTheme {
        HistoryHeaderSection(
            languagePair = LanguagePair(
                from = TmpAiPlusRes.language(),
                to = TmpAiPlusRes.language(id = 2)
            ),
            docType = "Android Developer Memories"
        )
    }
}
