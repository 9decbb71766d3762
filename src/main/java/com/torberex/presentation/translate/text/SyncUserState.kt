/*
 * Reducer that replaces the state's user with the given entity and keeps all other fields as they
 * were.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.user.UserEntity

class SyncUserState(
    private val user: UserEntity
) : (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState): TextTranslationState {
        return state.copy(
            user = user
        )
    }
}
