/*
 * Intro state is loading, error or success; success holds the chat lists and index and derives
 * button visibility and today's date.
 */
package com.torberex.presentation.arcade.screen.common.intro

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.IntroChatItem
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.common.util.DateUtils

sealed interface IntroState : ViewState {
    data object Loading : IntroState

    data object Error : IntroState

    data class Success(
        val originChats: List<IntroChatItem> = listOf(),
        val currentChats: List<ChatItem> = listOf(),
        val currentIndex: Int = 0,
        val systemLangCode: String = "",
        val arcadeType: ArcadeType = ArcadeType.STTQC,
    ) : IntroState {
        /**
         * True once the index reaches the end of the origin list, e.g. 3 chats and index 3; an
         * empty list is always false.
         */
        val isParticipateButtonVisible: Boolean
            get() = originChats.isNotEmpty() && currentIndex >= originChats.size

        /**
         * Read from the clock on every access, so equal states can show different dates.
         */
        val date: String
            get() = DateUtils.getLocalizedDate(
                System.currentTimeMillis(),
                systemLangCode,
                DateUtils.LocalizationType.YMD
            )
    }
}
