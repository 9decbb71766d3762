/*
 * Shows a list of texts as padded, rounded chips in a wrapping row, centred in a scrollable
 * column. The row is laid out right-to-left when the source is Arabic.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@Composable
internal fun OriginScreen(
    modifier: Modifier = Modifier,
    originTexts: List<String>,
    isOriginArabic: Boolean
) {
    // With verticalScroll, Arrangement.Center centres the content only when it is shorter than the
    // viewport. Longer content starts at the top and scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The provider changes only the layout direction of the FlowRow. Chips then fill each row
        // from the right, while the Column's own alignment still uses the outer direction.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (isOriginArabic) LayoutDirection.Rtl else LayoutDirection.Ltr
        ) {
            // Int.MAX_VALUE puts no item limit on a row, so rows wrap only when the width runs
            // out. Items are 8dp apart and rows 12dp apart.
            FlowRow(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                maxItemsInEachRow = Int.MAX_VALUE
            ) {
                // Each string becomes one chip, and an empty list shows an empty area.
                originTexts.forEach { word ->
                    Text(
                        modifier = Modifier
                            .background(
                                color = TorberexTheme.colors.overlay.thin,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                        text = word,
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.regular.font18
                    )
                }
            }
        }
    }
}

/**
 * Previews two long sentences in left-to-right order to show wrapping.
 */
@ThemePreview
@Composable
private fun OriginScreenPreview() {
    TorberexTheme {
        OriginScreen(
            originTexts = listOf(
                "Education doesn't always take look for education, not just for children.",
                "Lifelong learning should happen throughout our lives."
            ),
            isOriginArabic = false
        )
    }
}
