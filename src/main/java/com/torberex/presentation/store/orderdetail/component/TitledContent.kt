/*
 * Draws a titled card: a Surface with a 1 dp shadow whose modifier also paints the theme's grouped
 * upper background, wrapping a 16 dp padded column that shows a bold title and then the caller's
 * content.
 */
package com.torberex.presentation.store.orderdetail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun TitledContent(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier.background(TorberexTheme.colors.background.groupedUpperBase),
        shadowElevation = 1.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The title's 8 dp bottom padding adds to the column's 16 dp spacing, so the title
            // sits 24 dp above the first content element.
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 8.dp),
                style = TorberexTheme.typos.bold.font18,
                color = TorberexTheme.colors.label.onBgPrimary
            )
            // The content is emitted straight into the column, so each top-level element it emits
            // is separated by 16 dp.
            content()
        }
    }
}

@ThemePreview
@Composable
private fun TitledContentPreview() {
    TorberexTheme {
        TitledContent(title = "Title") {
            Text(text = "Content")
        }
    }
}
