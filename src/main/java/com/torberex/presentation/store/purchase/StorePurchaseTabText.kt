/*
 * Composable tab label that draws fixed text in the primary on-background color. It uses bold 14
 * when the shared tabIndex equals this tab's index, and regular 14 otherwise.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.style.TextAlign
import com.torberex.design.compose.theme.TorberexTheme

private class StorePurchaseTabText(
    private val index: Int,
    private val value: String,
    private val tabIndex: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading intValue during composition subscribes this label to tabIndex, so it recomposes
        // when the selection changes.
        val selectedIndex = tabIndex.intValue

        Text(
            text = value,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = if (selectedIndex == index) TorberexTheme.typos.bold.font14 else TorberexTheme.typos.regular.font14,
            textAlign = TextAlign.Start
        )
    }
}
