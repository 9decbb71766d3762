/*
 * Renders one entry of the loaded tutorial chat list by index. The constructor holds every input,
 * so the composable `invoke` needs only an index. It picks what to display from the sound and
 * question-visibility flags. It then hands that item to `TutorialChatItem`, together with
 * remembered report and offset actions built from the caller's shared mutable states.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialType

// Content of each indexed chat item in the loaded tutorial list.
internal class TutorialLoadedItemContent(
    private val items: List<ChatItem>,
    private val isSoundPlayerClicked: Boolean,
    private val isQuestionItemVisible: Boolean,
    private val tutorialType: TutorialType,
    private val purposeAnswerIndex: Int,
    private val selectedPurposeIndex: Int,
    private val isRtl: Boolean,
    private val onClickPurpose: (Int) -> Unit,
    private val isFeedbackTooltipVisible: Boolean,
    private val isReportSheetOpenState: MutableState<Boolean>,
    private val isReportClickedState: MutableState<Boolean>,
    private val onClickFeedbackDone: (Boolean) -> Unit,
    private val onClickWrongAction: (Boolean) -> Unit,
    private val onClickEdit: () -> Unit,
    private val offsetState: MutableState<Float>,
) {
    @Composable
    operator fun invoke(index: Int) {
        // `index` must lie in `0 until items.size`, or this lookup throws.
        val chatItem = items[index]
        // Hidden until the sound is played; an opponent question shows as typing until it is visible.
        val presentItem = when {
            // This is checked first, so nothing shows before the sound is clicked, even if the
            // question is already visible.
            !isSoundPlayerClicked -> ChatItem.None
            isQuestionItemVisible -> chatItem
            // For example, once the sound is clicked but the question is not yet visible, an
            // Opponent item shows as Typing with the same profileUrl, and any other item shows
            // nothing.
            chatItem is ChatItem.Opponent -> ChatItem.Typing(chatItem.profileUrl)
            else -> ChatItem.None
        }
        // Keyed on these four inputs so the action is rebuilt only when one of them changes;
        // otherwise it keeps the values captured earlier.
        val onReportAction = remember(
            tutorialType,
            isFeedbackTooltipVisible,
            isReportSheetOpenState,
            isReportClickedState,
        ) {
            TutorialReportAction(
                tutorialType = tutorialType,
                isFeedbackTooltipVisible = isFeedbackTooltipVisible,
                isReportSheetOpenState = isReportSheetOpenState,
                isReportClickedState = isReportClickedState,
            )
        }
        // Rebuilt only when a different offsetState object is passed in.
        val onOffsetChange = remember(offsetState) { TutorialOffsetAction(offsetState) }
        // Receives presentItem rather than chatItem, so the hidden or typing substitution above is
        // what gets drawn.
        TutorialChatItem(
            chatItem = presentItem,
            tutorialType = tutorialType,
            purposeAnswerIndex = purposeAnswerIndex,
            selectedPurposeIndex = selectedPurposeIndex,
            isRTL = isRtl,
            onClickPurpose = onClickPurpose,
            onClickReport = onReportAction,
            onClickFeedbackDone = onClickFeedbackDone,
            onClickWrongAction = onClickWrongAction,
            onClickEdit = onClickEdit,
            onOffsetChanged = onOffsetChange,
        )
    }
}
