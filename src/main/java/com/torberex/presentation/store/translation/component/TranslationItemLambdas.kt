/*
 * Renders TranslationItem with the first mock translation, so the mock list must not be empty.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.runtime.Composable
import com.torberex.presentation.store.model.mockStoreTranslationLoaded

val TranslationItemLambda1 = @Composable {
    TranslationItem(
        translation = mockStoreTranslationLoaded.translations[0]
    )
}
