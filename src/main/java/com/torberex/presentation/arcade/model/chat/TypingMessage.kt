/*
 * Marks a chat element that exposes whether it currently holds focus.
 */
package com.torberex.presentation.arcade.model.chat

interface TypingMessage {

    val focused: Boolean
}
