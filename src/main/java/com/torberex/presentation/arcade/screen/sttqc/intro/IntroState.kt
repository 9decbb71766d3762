/*
 * Models the intro screen as loading, error or success, where success holds the source chats, the
 * chats shown so far, a position index and the language code for today's date.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcIntroChatItem
import com.torberex.presentation.common.util.DateUtils

interface IntroState : ViewState {

    data object Loading : IntroState

    data object Error : IntroState

    data class Success(
        val originChats: List<SttQcIntroChatItem> = listOf(),
        val currentChats: List<SttQcChatItem> = listOf(),
        val currentIndex: Int = 0,
        val systemLangCode: String = ""
    ) : IntroState {

        /**
         * True only once the index has passed every origin chat, e.g. three chats and currentIndex
         * 3; an empty list keeps it false.
         */
        val isParticipateButtonVisible: Boolean
            get() = originChats.isNotEmpty() && currentIndex >= originChats.size

        /**
         * Recomputed from the current clock on each read, so it is not a stored value.
         */
        val date: String
            get() = DateUtils.getLocalizedDate(
                System.currentTimeMillis(),
                systemLangCode,
                DateUtils.LocalizationType.YMD
            )
    }
}
