/*
 * Holds the immutable screen state filled from navigation arguments and derives which lines differ
 * between answer and target texts; outside the tutorial no line is flagged.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import com.torberex.core.mvi.ViewState

data class SttQcEditState(
    val originTexts: List<String> = emptyList(),
    val targetTexts: List<String> = emptyList(),
    val answerTexts: List<String> = emptyList(),
    val isTutorial: Boolean = true,
    val voiceFileUrl: String = "",
    val isOriginArabic: Boolean = false
) : ViewState {
    // Positions of the lines whose answer differs from the given target text
    val answerIndexs: List<Int>
        get() = if (!isTutorial) {
            emptyList()
        } else {
            // zip stops at the shorter list, so answers [a, b, c] against targets [a, x] yield
            // only [1].
            answerTexts.zip(targetTexts).withIndex().filter { 
                it.value.first != it.value.second 
            }.map { (index, _) ->
                index
            }
        }
}
