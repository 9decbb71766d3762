/*
 * Compares the isSelected flags in reversed Boolean order, and equal flags compare as 0.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.lite.UserProofreadResultUiModel

import kotlin.comparisons.compareValues

// Orders selected results before unselected ones.
internal class SelectedFirstComparator : Comparator<UserProofreadResultUiModel> {
    override fun compare(
        first: UserProofreadResultUiModel,
        second: UserProofreadResultUiModel
    ): Int {
        // The operands are swapped: a selected first and an unselected second give
        // compareValues(false, true) = -1, so first sorts earlier.
        return compareValues(second.isSelected, first.isSelected)
    }
}
