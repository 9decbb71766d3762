/*
 * Sorts machine translations by like count, highest first.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.MachineTranslateResultUiModel
import kotlin.comparisons.compareValues

class RefreshLikeCountComparator : Comparator<MachineTranslateResultUiModel> {
    /**
     * The arguments are swapped, so counts 3 and 7 give compareValues(7, 3), which is positive,
     * and 7 sorts first.
     */
    override fun compare(a: MachineTranslateResultUiModel, b: MachineTranslateResultUiModel) =
        compareValues(b.likeCount, a.likeCount)
}
