/*
 * Renders the button text of a loaded purchase state in the theme's regular 16 font, as the
 * content of a button row.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torberex.design.compose.theme.TorberexTheme

class ButtonLabel(
    private val uiState: StorePurchaseState
) {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = (uiState as StorePurchaseState.Loaded).buttonText,
            style = TorberexTheme.typos.regular.font16,
        )
    }

}
