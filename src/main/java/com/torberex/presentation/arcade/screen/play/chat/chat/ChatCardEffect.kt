package com.torberex.presentation.arcade.screen.play.chat.chat

import com.torberex.core.mvi.ViewEffect

/**
 * A marker ViewEffect type for the chat card that declares no members of its own.
 */
interface ChatCardEffect : ViewEffect
