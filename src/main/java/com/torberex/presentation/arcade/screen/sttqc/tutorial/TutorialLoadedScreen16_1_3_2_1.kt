/*
 * A click handler that opens the report sheet and marks the report as clicked by setting both
 * shared flags to true. For the REPORT tutorial type it acts only while the feedback tooltip is
 * visible, and every other type acts on each click.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.runtime.MutableState
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialType

@Suppress("SpellCheckingInspection")
private class TutorialLoadedScreen16_1_3_2_1(
    private val tutorialType: TutorialType,
    private val isFeedbackTooltipVisible: Boolean,
    private val isReportSheetOpen: MutableState<Boolean>,
    private val isReportClicked: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        when(tutorialType){
            TutorialType.REPORT -> {
                // This visibility value is captured when the handler is built, so a later change
                // is not seen until a new handler is created.
                if (isFeedbackTooltipVisible) {
                    isReportSheetOpen.value = true
                    isReportClicked.value = true
                }
            }
            else -> {
                isReportSheetOpen.value = true
                isReportClicked.value = true
            }
        }

    }
}
