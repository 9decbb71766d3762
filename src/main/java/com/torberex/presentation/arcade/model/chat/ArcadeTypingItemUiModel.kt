/*
 * Editable typing bubble whose message and focused state can change; the text colour and
 * background switch to the highlighted style while it is focused or holds non-blank text.
 */
package com.torberex.presentation.arcade.model.chat

import com.torberex.design.system.R

data class ArcadeTypingItemUiModel(
    override var message: String = "",
    override val layoutGravity: Int,
    override val talker: String,
    override var focused: Boolean = false,
    override val isLayoutRtl: Boolean
) : ArcadeChatUiModel, TypingMessage {
    override val textColorRes: Int
        get() = if (focused || message.isNotBlank()) {
            R.color.white
        } else {
            R.color.label_on_bg_primary
        }

    override val backgroundRes: Int
        get() = if (focused || message.isNotBlank()) {
            com.torberex.design.resource.R.drawable.bg_arcade_chat_primary
        } else {
            com.torberex.design.resource.R.drawable.bg_arcade_chat_me
        }

    /**
     * The talker label stays blue in every state.
     */
    override val talkerTextColor: Int
        get() = R.color.system_blue
}
