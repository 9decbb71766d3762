/*
 * Holds proofread result items and a filter toggle, and derives visibility and a counted title
 * from the items.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.UserProofreadResultUiModel

data class ProofreadResults(
    val items: List<UserProofreadResultUiModel> = emptyList(),
    val checkedShowOnlyProofreadSentence: Boolean = false,
) {
    val visible: Boolean
        get() = items.isNotEmpty()

    /**
     * No space comes before the count, so two items append "(2)" directly to the label.
     */
    val title: String
        get() = "${LangSet["proofread"]}(${items.size})"
}
