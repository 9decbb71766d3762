/*
 * Stateless factory for the PublishRequestStatusChangedEvent effect, which selectTranslationAction
 * emits after it refreshes the detail.
 */
package com.torberex.presentation.lite.request.translation

internal object PublishRequestStatusChangedEffect : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect {
        return ReqTranslationDetailEffect.PublishRequestStatusChangedEvent
    }
}
