/*
 * Produces the same user-profile navigation effect as NavigateToUserProfileEffect, for the given
 * id.
 */
package com.torberex.presentation.pro.chat.translation

private class NavigateToUserProfileSecondEffect(
    private val userId: Long
) : () -> ProTranslateChatEffect {
    override fun invoke(): ProTranslateChatEffect {
        return ProTranslateChatEffect.NavigateToUserProfile(userId)
    }
}
