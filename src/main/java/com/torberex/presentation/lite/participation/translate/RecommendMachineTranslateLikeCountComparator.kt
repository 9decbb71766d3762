/*
 * Compares second.likeCount to first.likeCount, which reverses the natural order: for counts 5 and
 * 9 the result is positive, so 9 sorts first.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.presentation.lite.MachineTranslateResultUiModel

// Orders results by like count, highest first.
class RecommendMachineTranslateLikeCountComparator : Comparator<MachineTranslateResultUiModel> {
    override fun compare(first: MachineTranslateResultUiModel, second: MachineTranslateResultUiModel): Int {
        return second.likeCount compareTo first.likeCount
    }
}
