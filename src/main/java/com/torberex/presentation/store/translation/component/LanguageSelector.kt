/*
 * Draws a one-row picker that shows the source and target languages of a pair as two tappable
 * labels with dropdown arrows, separated by a right-pointing arrow icon; each tap goes to the
 * caller's callback, and the composable keeps no state of its own.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.design.resource.R

/**
 * Both callbacks default to no-ops, so a caller can leave out either one; each label shows the
 * origin field of its language.
 */
@Composable
fun LanguageSelector(
    modifier: Modifier = Modifier,
    languagePair: LanguagePairUiModel,
    onFromClick: () -> Unit = {},
    onToClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both labels get weight 1f, so they split the width left after the arrow icon evenly and
        // stay the same size whatever their text.
        TextWithDropdownArrow(
            modifier = Modifier.weight(1f),
            text = languagePair.from.origin,
            onClick = { onFromClick() }
        )
        // A null contentDescription keeps this separator arrow out of accessibility announcements.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = TorberexTheme.colors.label.onBgPrimary
        )
        TextWithDropdownArrow(
            modifier = Modifier.weight(1f),
            text = languagePair.to.origin,
            onClick = { onToClick() }
        )
    }
}

@ThemePreview
@Composable
private fun LanguageSelectorPreview() {
    // Wraps LanguageSelectorLambda1 in TorberexTheme, so theme values such as the arrow tint
    // resolve in the preview.
    TorberexTheme(content = LanguageSelectorLambda1)
}
