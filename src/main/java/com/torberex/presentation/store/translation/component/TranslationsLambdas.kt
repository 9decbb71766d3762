/*
 * Holds a composable lambda rendering Translations with the mock loaded state's full translation
 * list.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.runtime.Composable
import com.torberex.presentation.store.model.mockStoreTranslationLoaded

val TranslationsLambda1 = @Composable {
    Translations(
        items = mockStoreTranslationLoaded.translations
    )
}
