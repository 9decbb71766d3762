/*
 * User actions for the related-field selector, as ViewIntent values: refresh, apply, reset, or
 * toggling one item.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.profile.model.RelatedFieldUiModel

sealed interface RelateFieldSelectorIntent : ViewIntent {
    data object OnRefresh : RelateFieldSelectorIntent

    data object ApplyClicked : RelateFieldSelectorIntent

    data object ResetClicked : RelateFieldSelectorIntent

    /**
     * Carries the single item the user checked or unchecked.
     */
    @JvmInline
    value class RelateFieldSelectorChecked(
        val item: RelatedFieldUiModel
    ) : RelateFieldSelectorIntent
}
