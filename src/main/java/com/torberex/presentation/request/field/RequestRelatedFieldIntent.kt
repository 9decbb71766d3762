/*
 * Intents for the related-field screen; Setup carries the preselected id.
 */
package com.torberex.presentation.request.field

import com.torberex.core.mvi.ViewIntent

sealed interface RequestRelatedFieldIntent : ViewIntent {
    @JvmInline
    value class Setup(val selectedId: Int) : RequestRelatedFieldIntent
}
