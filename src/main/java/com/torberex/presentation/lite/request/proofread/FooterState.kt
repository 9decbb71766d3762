/*
 * Footer input state; the send button is enabled only when the typed comment has non-whitespace
 * text.
 */
package com.torberex.presentation.lite.request.proofread

data class FooterState(
    val visibleInput: Boolean = false,
    val userComment: String = ""
) {
    val commentSendButtonEnabled: Boolean
        get() = userComment.isNotBlank()

}
