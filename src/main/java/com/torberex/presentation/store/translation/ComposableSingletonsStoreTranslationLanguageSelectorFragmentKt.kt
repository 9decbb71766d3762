/*
 * Holds shared composable lambdas. lambda-1 draws StoreTranslationLanguageSelectorScreen, lambda-2
 * wraps lambda-1 in the theme, and lambda-3 draws the design-system back arrow.
 */
package com.torberex.presentation.store.translation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.theme.TorberexTheme

internal object ComposableSingletonsStoreTranslationLanguageSelectorFragmentKt {
    val `lambda-1`: @Composable () -> Unit = {
        StoreTranslationLanguageSelectorScreen()
    }

    /**
     * Renders the selector screen from lambda-1 inside TorberexTheme.
     */
    val `lambda-2`: @Composable () -> Unit = {
        TorberexTheme(content = `lambda-1`)
    }

    /**
     * The string "back" is passed as the icon's content description, so accessibility services
     * announce the arrow as "back".
     */
    val `lambda-3`: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(com.torberex.design.system.R.drawable.ic_arrow_back),
            "back"
        )
    }
}
