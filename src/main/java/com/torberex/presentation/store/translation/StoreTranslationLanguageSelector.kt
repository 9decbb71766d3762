/*
 * Shows a scrollable list of language names taken from the navigation arguments of the hosting
 * StoreTranslationLanguageSelector fragment. Tapping a name stores it as a fragment result in a
 * bundle entry named "data", under one of two request keys chosen by the args' isFrom flag, then
 * navigates back. The caller must therefore listen on the matching key and read that entry.
 */
package com.torberex.presentation.store.translation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.torberex.design.compose.component.Divider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.navigateBack
import typography.bodyFontSize

/**
 * Request keys the caller listens on; which key arrives tells the caller which side the picked
 * language is for.
 */
internal const val FROM_REQUEST_KEY = "FROM_REQUEST_KEY"
internal const val TO_REQUEST_KEY = "TO_REQUEST_KEY"

@Composable
private fun StoreTranslationLanguageSelectorScreen() {
    // Works only inside a view owned by StoreTranslationLanguageSelector, because findFragment
    // throws when no such fragment is found.
    val fragment = LocalView.current.findFragment<StoreTranslationLanguageSelector>()
    val args by fragment.navArgs<ArcadeHistoryFilterState>()
    val languages = args.languages
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .background(TorberexTheme.colors.background.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        languages.forEachIndexed { index, language ->
            LanguageItem(language = language, onClick = {
                // Hand the picked language back under the key of the side being chosen
                fragment.setFragmentResult(
                    if (args.isFrom) FROM_REQUEST_KEY else TO_REQUEST_KEY,
                    bundleOf("data" to language)
                )
                fragment.navigateBack()
            })
            // Draws dividers only between items: with three languages, dividers follow indices 0
            // and 1 but not 2, and an empty list draws nothing.
            if (index < languages.size - 1) Divider(16.dp)
        }
    }
}

@Composable
private fun LanguageItem(
    language: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes after clickable, so the padded area of the full-width row also responds to
    // taps.
    Text(
        text = language,
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(16.dp),
        color = TorberexTheme.colors.text.primary,
        fontSize = bodyFontSize
    )
}
