/*
 * Orders machine translation results by likeCount, highest first.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.MachineTranslateResultUiModel

import kotlin.comparisons.compareValues

class MachineLikeCountComparator : Comparator<MachineTranslateResultUiModel> {
    override fun compare(
        o1: MachineTranslateResultUiModel,
        o2: MachineTranslateResultUiModel,
    ): Int {
        // Arguments are swapped to reverse the order; for likes 5 versus 2 this returns negative,
        // placing 5 first.
        return compareValues(o2.likeCount, o1.likeCount) // desc
    }
}
