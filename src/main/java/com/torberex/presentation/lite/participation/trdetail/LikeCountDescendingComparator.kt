/*
 * Orders machine translation results by likeCount, highest first.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.MachineTranslateResultUiModel

class LikeCountDescendingComparator<T> : Comparator<MachineTranslateResultUiModel> {
    override fun compare(o1: MachineTranslateResultUiModel, o2: MachineTranslateResultUiModel): Int {
        // Arguments are swapped to reverse the order: likes 5 and 2 give compareValues(2, 5) < 0,
        // so 5 sorts first.
        return compareValues(o2.likeCount, o1.likeCount)
    }
}
