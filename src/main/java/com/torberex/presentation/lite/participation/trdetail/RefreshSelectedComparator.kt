/*
 * Puts selected user translations ahead of unselected ones. Plain ordering puts false before true,
 * so comparing b against a reverses that.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.UserTranslateResultUiModel
import kotlin.comparisons.compareValues

class RefreshSelectedComparator : Comparator<UserTranslateResultUiModel> {
    // 선택에 따른 정렬
    override fun compare(a: UserTranslateResultUiModel, b: UserTranslateResultUiModel) =
        compareValues(b.isSelected, a.isSelected)
}
