/*
 * Shows a localized "recent used" header above a horizontal, scrollable row of language chips, and
 * reports a tapped chip's entry through onClick. RecentUsedLanguages lays out the header, a 16dp
 * gap, then a LazyRow with one Items chip per entry in list order. Items only draws the chip,
 * while the public composable attaches the tap handling through the modifier it passes in.
 */
package com.torberex.presentation.translate.languagepicker

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * With the default empty list, the header and gap still render above a row with no chips.
 */
@Composable
internal fun RecentUsedLanguages(
    modifier: Modifier = Modifier,
    recentLanguages: List<LanguageInfoEntity> = listOf(),
    onClick: (LanguageInfoEntity) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = LangSet.get("recent_used"),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.bold.font14,
        )
        Spacer(Modifier.height(16.dp))
        LazyRow {
            itemsIndexed(recentLanguages) { index, language ->
                Items(
                    language = language, modifier = Modifier.noRippleClickable {
                        onClick(language)
                    })
                // No trailing gap after the last chip
                if (index != recentLanguages.size - 1) {
                    Spacer(Modifier.width(12.dp))
                }
            }
        }
    }
}

@Composable
private fun Items(
    language: LanguageInfoEntity,
    modifier: Modifier = Modifier
) {
    // Padding comes after the border, so the 16dp by 8dp space lies inside the rounded outline
    // around the origin text.
    Text(
        text = language.origin,
        modifier = modifier
            .border(1.dp, TorberexTheme.colors.system.grey4, RoundedCornerShape(48.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = TorberexTheme.colors.label.onBgPrimary,
        style = TorberexTheme.typos.regular.font16
    )
}
