/*
 * Sent by the related-field selector to open qualification editing, carrying the list of
 * related-field models to hand over.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.profile.model.RelatedFieldUiModel

sealed interface RelateFieldSelectorEffect : ViewEffect {
    @JvmInline
    value class NavigateToEditQualification(val value: List<RelatedFieldUiModel>) :
        RelateFieldSelectorEffect
}
