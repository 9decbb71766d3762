/*
 * Draws the header of a history entry: a row with the source language, an arrow and the target
 * language, and below it an optional document type. Both language names come from displayName with
 * the AIPLUS display type and are drawn bold in the primary label color. The docType line sits
 * under the row at a larger font size and appears only when docType is non-empty.
 */
package com.torberex.presentation.aiplus.screen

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.font20
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space8
import com.torberex.design.resource.R
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.model.LanguageDisplayType

/**
 * The caller's modifier is applied first, and full width plus horizontal padding are added after
 * it. This means a caller can add outer spacing but cannot remove this padding.
 */
@Composable
fun HistoryHeaderSection(
    languagePair: LanguagePair,
    docType: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = languagePair.from.displayName(LanguageDisplayType.AIPLUS),
                color = TorberexTheme.colors.label.onBgPrimary,
                fontWeight = FontWeight.Bold,
            )
            // The arrow is decorative, so its null content description leaves screen readers with
            // only the two language names. Color.Unspecified keeps the drawable's own colors
            // instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_filled_8dp),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 8.dp),
                tint = Color.Unspecified
            )
            Text(
                text = languagePair.to.displayName(LanguageDisplayType.AIPLUS),
                color = TorberexTheme.colors.label.onBgPrimary,
                fontWeight = FontWeight.Bold,
            )
        }

        // When docType is empty, nothing is drawn below the row, not even the spacer, so the
        // header shrinks to the language row alone. A string of only spaces is not empty, so it
        // still adds the spacer and a blank-looking line.
        if (docType.isNotEmpty()) {
            // The spacer exists only together with the docType text, so the gap never shows
            // without a second line under it.
            Spacer(modifier = Modifier.size(space8))
            Text(
                text = docType,
                color = TorberexTheme.colors.label.onBgPrimary,
                fontSize = font20
            )
        }
    }
}

/**
 * This preview passes a non-empty docType, so it shows both the language row and the second line
 * with its spacer.
 */
@Preview(showBackground = true)
@Composable
fun HistoryHeaderSectionPreview() {
    // Both languages copy EMPTY_LANGUAGE and differ only in origin.
    HistoryHeaderSection(
        languagePair = LanguagePair(
            from = EMPTY_LANGUAGE.copy(origin = "origin"),
            to = EMPTY_LANGUAGE.copy(origin = "dst")
        ),
        docType = "docType"
    )
}
