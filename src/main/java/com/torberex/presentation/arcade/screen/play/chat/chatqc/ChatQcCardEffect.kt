/*
 * Sealed type for the one-shot effects that the chat QC card's view model can send to its
 * fragment.
 */
package com.torberex.presentation.arcade.screen.play.chat.chatqc

import com.torberex.core.mvi.ViewEffect

sealed interface ChatQcCardEffect : ViewEffect
