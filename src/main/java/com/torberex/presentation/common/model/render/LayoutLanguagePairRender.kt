/*
 * Renders a pair of language tags into one layout. When the two tags differ, both are shown with a
 * divider between them. When they are equal, only the source language stays visible.
 */
package com.torberex.presentation.common.model.render

import androidx.core.view.isVisible
import com.torberex.presentation.common.databinding.LayoutLanguagePairBinding
import com.torberex.presentation.common.model.UsingLanguageTagUiModel

fun LayoutLanguagePairBinding.render(from: UsingLanguageTagUiModel, to: UsingLanguageTagUiModel) {
    // Comparison uses the model's equals, so two equal tag models count as one language.
    val isBilingual = from != to

    languageDivider.isVisible = isBilingual
    layoutDstLanguage.root.isVisible = isBilingual

    layoutSrcLanguage.render(from)
    layoutDstLanguage.render(to)
}
