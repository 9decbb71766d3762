/*
 * Orders user translation results so selected ones come first.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.UserTranslateResultUiModel

import kotlin.comparisons.compareValues

class SelectedFirstComparator : Comparator<UserTranslateResultUiModel> {
    override fun compare(
        o1: UserTranslateResultUiModel,
        o2: UserTranslateResultUiModel,
    ): Int {
        // Booleans compare false before true, so swapping arguments puts true first; two selected
        // items compare equal.
        return compareValues(o2.isSelected, o1.isSelected) // desc
    }
}
