/*
 * Handles a point choice by smooth-scrolling the point list to that adapter position, then sending
 * a SelectedPoint intent with the same value.
 */
package com.torberex.presentation.lite.request.translation

internal class PointSelectHandler(
    private val fragment: ReqTranslationDetailFragment
) : (Int) -> Unit {
    override fun invoke(selectedPoint: Int) {
        fragment.binding.layoutResendTranslation.rvPoint.smoothScrollToPosition(selectedPoint)
        fragment.setIntent(ReqTranslationDetailIntent.SelectedPoint(selectedPoint))
    }
}
