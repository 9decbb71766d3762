/*
 * Immutable chat bubble that holds fixed values for each ArcadeChatUiModel property and takes its
 * layout values from the interface.
 */
package com.torberex.presentation.arcade.model.chat

data class ArcadeChatItemUiModel(
    override val message: String,
    override val backgroundRes: Int,
    override val textColorRes: Int,
    override val layoutGravity: Int,
    override val talker: String,
    override val talkerTextColor: Int,
    override val isLayoutRtl: Boolean
) : ArcadeChatUiModel
