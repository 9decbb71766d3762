/*
 * Factory for the ReportContentsComplete effect, which reportByTypeAction emits last, after either
 * of its branches.
 */
package com.torberex.presentation.lite.request.translation

internal object ReportContentsCompleteEffect : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect {
        return ReqTranslationDetailEffect.ReportContentsComplete
    }
}
