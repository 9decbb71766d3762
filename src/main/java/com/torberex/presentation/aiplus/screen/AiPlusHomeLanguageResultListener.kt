/*
 * Forwards a keyed result to the view model as OnChangedLanguage, but only when the key is the
 * language-change key.
 */
package com.torberex.presentation.aiplus.screen

import android.os.Bundle

class AiPlusHomeLanguageResultListener(
    private val viewModel: AiPlusHomeViewModel
) {
    operator fun invoke(key: String, bundle: Bundle) {
        // Any other key is ignored, and the bundle's contents are never read.
        if (key == "TRANSLATE_LANGUAGE_CHANGE_KEY") {
            viewModel.dispatch(AiPlusHomeIntent.OnChangedLanguage)
        }
    }
}
