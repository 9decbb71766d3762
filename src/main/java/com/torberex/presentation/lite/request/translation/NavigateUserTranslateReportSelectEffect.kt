/*
 * Builds the navigation effect to the report-selection screen for one user translation.
 */
package com.torberex.presentation.lite.request.translation

internal class NavigateUserTranslateReportSelectEffect(
    private val loaded: ReqTranslationDetailState.Loaded,
    private val targetItemId: Long,
) : () -> ReqTranslationDetailEffect {
    /**
     * id comes from the loaded state, while resId is the translation item being reported.
     */
    override fun invoke(): ReqTranslationDetailEffect =
        ReqTranslationDetailEffect.NavigateUserTranslateReportSelectEffect(
            id = loaded.id,
            resId = targetItemId,
        )
}
