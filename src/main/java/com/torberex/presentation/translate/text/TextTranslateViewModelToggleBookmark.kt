/*
 * Toggles the bookmark on the current translation. A guest is sent to sign-in, while for anyone
 * else the use-case result decides which toast is shown and whether the state changes.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toEntity

suspend fun TextTranslateViewModel.toggleBookmark(loaded: TextTranslateState.Loaded) {
    // Guests get NavigateToAuthEffect and no bookmark request is made.
    if (loaded.userEntity is UserEntity.GuestEntity) {
        setEffect(NavigateToAuthEffect)
    } else {
        val translationEntity = loaded.trInfo.toEntity()
        updateRecentTranslateBookmarkUseCase(translationEntity)
            .asResult()
            .collect {
                // Loading results are skipped, so only the final success or error produces a
                // toast.
                if (it is ApiResult.Loading) return@collect

                if (it is ApiResult.Success) {
                    setToastEffect(
                        BookmarkToastText(translationEntity)
                    )
                    // The state is reduced only after the server confirms, using the loaded
                    // snapshot passed into this call.
                    setState(
                        BookmarkToggleReducer(loaded)
                    )
                } else if (it is ApiResult.Error) {
                    // Prefer the server-provided message, otherwise fall back to a generic one
                    setToastEffect {
                        it.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                    }
                }
            }
    }
}
