/*
 * Handles a swap click by emitting the language change event effect; it does not change the state
 * itself.
 */
package com.torberex.presentation.translate.image

import com.torberex.domain.model.None

internal suspend fun ImageTranslationViewModel.onSwapClickEffect(none: None) {
    setEffect(PublishLanguageChangeEffectProvider)
}
