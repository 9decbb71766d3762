/*
 * Models the tutorial screen as loading, error or a success snapshot whose getters derive what the
 * UI shows. Success holds the tutorial cards, the current card's index, the user's selections and
 * audio playback progress. Each card-reading getter first checks the index against the list, and
 * the done rule is chosen by the current card's answer type.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcCard
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcReportInfo
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialType

sealed interface TutorialState : ViewState {

    data object Loading : TutorialState

    data object Error : TutorialState

    /**
     * A selection index of -1 means nothing is chosen yet; every other field starts empty, false
     * or zero.
     */
    data class Success(
        val tutorialInfo: List<SttQcCard> = emptyList(),
        val currentTutorialIndex: Int = 0,
        val isFeedbackCorrect: Boolean? = null,
        val selectedPurposeIndex: Int = -1,
        val selectedReportIndex: Int = -1,
        val currentChats: List<ChatItem> = emptyList(),
        val targets: List<String> = emptyList(),
        val isDoneVisible: Boolean = false,
        val isSoundPlayerClicked: Boolean = false,
        val currentPlayPosition: Float = 0f,
        val hasPlayedDone: Boolean = false,
        val voiceFileDuration: Float = 0f,
        val isFeedbackTooltipVisible: Boolean = false
    ) : TutorialState {

        /**
         * 음성 파일 길이에 따라서 질문 메세지가 나타나는 재생 위치를 정하기 위함
         * 2초 이상 -> 2초 재생 후 표기
         * 2초 미만 -> 1초 재생 후 표기
         * 길이 0 -> -1 (delay 없음)
         * */
        private val questionItemDelay: Long
            get() = when {
                // With no duration the position trigger is turned off, e.g. a duration of 1500
                // gives 1000, so the question shows once currentPlayPosition reaches 1000.
                voiceFileDuration == 0f -> -1
                voiceFileDuration >= 2000f -> 2000
                else -> 1000
            }

        private val isQuestionItemDelayValid: Boolean
            get() = questionItemDelay != -1L

        /**
         * 질문 생성 완료 후 보여지는 chat 아이템
         * Play done 했거나, 재생 위치가 설정된 delay 시간에 도달하면 질문 Chat 아이템이 나타남
         */
        val isQuestionChatItemVisible: Boolean
            get() = hasPlayedDone || (isQuestionItemDelayValid && currentPlayPosition >= questionItemDelay)

        /**
         * For an empty list the range is 0..-1, so no index is valid and card getters return null,
         * false or empty.
         */
        private val isValidTutorialIndex: Boolean
            get() = currentTutorialIndex in 0..tutorialInfo.lastIndex

        val currentQcCard: SttQcCard?
            get() = if (isValidTutorialIndex) {
                tutorialInfo[currentTutorialIndex]
            } else {
                null
            }

        val isDoneEnable: Boolean
            get() = if (isValidTutorialIndex) {
                when (tutorialInfo[currentTutorialIndex].answerType) {
                    // A purpose must be selected and that purpose must be flagged as the answer.
                    TutorialType.PASS -> {
                        selectedPurposeIndex != -1 && tutorialInfo[currentTutorialIndex].purposes[selectedPurposeIndex].isAnswer
                    }
                    TutorialType.EDIT -> {
                        // List equality, so targets must hold the same strings in the same order
                        // as answers.
                        tutorialInfo[currentTutorialIndex].answers == targets
                    }
                    TutorialType.REPORT -> {
                        selectedReportIndex != -1 && tutorialInfo[currentTutorialIndex].reports[selectedReportIndex].isAnswer
                    }
                    else -> { false }
                }
            } else {
                false
            }

        val reportInfos: List<SttQcReportInfo>
            get() = if (isValidTutorialIndex && tutorialInfo.isNotEmpty()) {
                tutorialInfo[currentTutorialIndex].reports
            } else {
                emptyList()
            }

        /**
         * Shows on the first card only until the sound player is clicked.
         */
        val isSoundPlayerTooltipVisible: Boolean
            get() = currentTutorialIndex == 0 && !isSoundPlayerClicked

        /**
         * Shows on the first card only once a purpose has been selected.
         */
        val isDoneTooltipVisible: Boolean
            get() = currentTutorialIndex == 0 && selectedPurposeIndex != -1
    }
}
