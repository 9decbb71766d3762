/*
 * Produces a navigation effect to the profile of the given user id.
 */
package com.torberex.presentation.pro.chat.translation

private class NavigateToUserProfileEffect(
    private val userId: Long
) : () -> ProTranslateChatEffect {
    override fun invoke(): ProTranslateChatEffect {
        return ProTranslateChatEffect.NavigateToUserProfile(userId)
    }
}
