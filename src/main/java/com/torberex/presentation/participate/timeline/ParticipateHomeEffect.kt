/*
 * One-shot effects for the view: navigating to submit, detail or event screens, or showing a
 * language popup or email alert. Being sealed, they let a handler match every case exhaustively.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

import kotlin.jvm.JvmInline

sealed interface ParticipateHomeEffect: ViewEffect {
    /**
     * Translation submit carries both id and mtId, while proofread submit carries only id.
     */
    data class NavigateToTranslationSubmit(val item: ParticipateFeedUiModel.Item, val id: Long, val mtId: Long): ParticipateHomeEffect
    data class NavigateToProofreadSubmit(val item: ParticipateFeedUiModel.Item, val id: Long): ParticipateHomeEffect
    data object NavigateToEvent: ParticipateHomeEffect
    /**
     * A value class holds exactly one property, so this effect carries only the item.
     */
    @JvmInline
    value class NavigateToDetail(val item: ParticipateFeedUiModel.Item): ParticipateHomeEffect
    data object ShowAddLanguagePopup: ParticipateHomeEffect
    @JvmInline
    value class ShowEmailValidationAlert(val email: String): ParticipateHomeEffect
}
