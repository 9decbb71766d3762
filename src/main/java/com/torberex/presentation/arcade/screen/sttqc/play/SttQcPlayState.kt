/*
 * Models the play screen as loading, error, or a success snapshot whose derived checks decide when
 * the question chat item appears and when the done action can be enabled.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcCard

sealed interface SttQcPlayState : ViewState {
    data object Loading : SttQcPlayState
    data class Success(
        val cardInfo: SttQcCard = SttQcCard(),
        val isFeedbackCorrect: Boolean = false,
        val selectedPurposeIndex: Int = -1,
        val selectedReportIndex: Int = -1,
        val currentChats: List<ChatItem> = listOf(),
        val targets: List<String> = listOf(),
        val isDoneVisible: Boolean = false,
        val isSoundPlayerClicked: Boolean = false,
        val currentPlayPosition: Float = 0f,
        val hasPlayedDone: Boolean = false,
        val voiceFileDuration: Float = 0f,
        val isSubmitting: Boolean = false
    ) : SttQcPlayState {

        // Delay before the question chat item shows; -1 while the voice file duration is unknown.
        private val questionItemDelay: Long
            get() {
                // A duration of 1500 yields 1000 and 3000 yields 2000; any other nonzero duration
                // below 2000, negative included, yields 1000.
                return if (voiceFileDuration == 0f) -1L
                else if (voiceFileDuration >= 2000f) 2000L
                else 1000L
            }

        private val isQuestionItemDelayValid: Boolean
            get() = questionItemDelay != -1L

        fun isQuestionChatItemVisible(): Boolean {
            // After playback finishes the item stays visible whatever the position; otherwise,
            // with duration 3000, it appears once position reaches 2000.
            return hasPlayedDone ||
                    (isQuestionItemDelayValid && currentPlayPosition >= questionItemDelay)
        }

        fun isDoneEnable() : Boolean {
            // -1 means nothing selected, so one chosen purpose, one chosen report or any target is
            // enough.
            return selectedPurposeIndex != -1 || selectedReportIndex != -1 || targets.isNotEmpty()
        }
    }
    data object Error : SttQcPlayState
}
