/*
 * Draws a full-width Surface with a slight shadow that stacks an optional bold title above
 * caller-supplied content in a padded column with even gaps. SectionTitle draws that title and can
 * also be used alone. Each preview function renders one piece under ThemePreview.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16

/**
 * modifier goes to the outer Surface; contentModifier goes to the inner Column ahead of its fixed
 * 16dp padding, so anything set on it applies outside that padding.
 */
@Composable
fun Section(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    title: String? = null,
    spaceSize: Dp = space16,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shadowElevation = 1.dp
    ) {
        Column(
            modifier = contentModifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(spaceSize),
            horizontalAlignment = Alignment.Start
        ) {
            // A null or empty title adds no child, so no spacing gap appears above the content.
            if (!title.isNullOrEmpty()) {
                SectionTitle(title)
            }
            content()
        }
    }
}

@ThemePreview
@Composable
fun SectionPreview() {
    Section(
        modifier = Modifier.fillMaxWidth(),
        title = "Section",
        content = {
            Text(text = "Content")
        }
    )
}

@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    // Both the bold 18 style and the label color come from TorberexTheme.
    val font18 = TorberexTheme.typos.bold.font18
    Text(
        text = title,
        style = font18,
        modifier = modifier,
        color = TorberexTheme.colors.label.onBgPrimary
    )
}

@ThemePreview
@Composable
fun SectionTitlePreview() {
    SectionTitle(
        title = "SectionTitle",
        Modifier.padding(space16)
    )
}
