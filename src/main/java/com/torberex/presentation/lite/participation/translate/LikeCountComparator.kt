/*
 * Comparator that ranks machine translation results before RecommendMachineTranslateAction stores
 * them in state.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.presentation.lite.MachineTranslateResultUiModel

// Orders by like count, highest first
class LikeCountComparator : Comparator<MachineTranslateResultUiModel> {
    override fun compare(
        o1: MachineTranslateResultUiModel,
        o2: MachineTranslateResultUiModel
    ): Int {
        // The arguments are swapped to reverse the natural order: likeCount 5 against 3 gives a
        // negative result, so 5 sorts first, and equal counts give 0.
        return o2.likeCount.compareTo(o1.likeCount)
    }
}
