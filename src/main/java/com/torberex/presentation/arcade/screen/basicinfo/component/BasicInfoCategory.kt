/*
 * Draws a category name as a tinted, rounded tag and previews it with sample language strings. The
 * preview loads LangSet entries first, then gives the theme a shared lambda that looks one of
 * those keys up, so the set call must run before the content composes.
 */
package com.torberex.presentation.arcade.screen.basicinfo.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

/**
 * The caller's modifier comes first in the chain, so outer padding such as the preview's 16.dp
 * stays outside the tinted background.
 */
@Composable
fun BasicInfoCategory(
    modifier: Modifier = Modifier,
    category: String
) {
    // The background is applied before the padding, so the fill with 3.dp corners covers the text
    // plus 12.dp on each side and 6.dp above and below.
    Text(
        text = category,
        modifier = modifier
            .background(
                color = TorberexTheme.colors.overlay.thinBlue,
                shape = RoundedCornerShape(3.dp)
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = TorberexTheme.colors.system.blue,
        style = TorberexTheme.typos.bold.font16
    )
}

@ThemePreview
@Composable
private fun BasicInfoCategoryPreview() {
    // Loads three sample keys, and the lambda below reads only the birth year key.
    LangSet.set(
        mapOf(
            "ac_basic_info_birth_year" to "태어난 연도",
            "ac_basic_info_gender" to "성별",
            "ac_basic_info_language" to "언어",
        )
    )
    // Uses the shared lambda as theme content, which shows the birth year entry set just above.
    TorberexTheme(content = ComposableSingletons.BasicInfoCategoryKt.`lambda-1`)
}
