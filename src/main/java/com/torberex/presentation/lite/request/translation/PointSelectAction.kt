/*
 * Calls R1 on the point list with the picked position, then dispatches Action.PointSelected with
 * it.
 */
package com.torberex.presentation.lite.request.translation

class PointSelectAction(private val detail: ReqTranslationDetail) {
    operator fun invoke(position: Int) {
        detail.withPointSelector {
            pointSelectorLayout.pointList.R1(position)
        }
        detail.dispatch(Action.PointSelected(position))
    }
}
