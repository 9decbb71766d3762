/*
 * Zero-argument factory for the ReportContentsCompleteAndPopBack effect, which reportByTypeAction
 * emits when the reported user matches the header's user.
 */
package com.torberex.presentation.lite.request.translation

internal object ReportContentsCompleteAndPopBackEffect : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect {
        return ReqTranslationDetailEffect.ReportContentsCompleteAndPopBack
    }
}
