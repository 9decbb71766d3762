/*
 * Sends a like or unlike for one translation and writes the server's reply back into the loaded
 * screen state. The use case's flow is wrapped as ApiResult, and every emission turns the loading
 * effect on or off. Success updates only the matching translation's count and liked flag. An error
 * shows a toast.
 */
package com.torberex.presentation.store.translation

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.usecase.store.ToggleTranslationLikeUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.CutTranslation
import kotlinx.coroutines.flow.onEach

internal suspend fun StoreTranslationViewModel.toggleLike(target: CutTranslation, loaded: StoreTranslationState.Loaded) {
    // Requests the opposite of the item's current liked flag, so an already liked translation gets
    // unliked.
    val param = ToggleTranslationLikeUseCase.Params(
        isOn = !target.alreadyLiked,
        productId = loaded.productId,
        cutId = loaded.cutId,
        translationId = target.trId,
    )

    toggleTranslationLikeUseCase(param)
        .asResult()
        .onEach {
            setLoadingEffect { it is ApiResult.Loading }
        }
        .collect {
            when (it) {
                is ApiResult.Loading -> {}
                is ApiResult.Success -> {
                    setState {
                        // State may change while the request runs. If it is no longer Loaded, it
                        // stays as it is.
                        val latest = this as? StoreTranslationState.Loaded ?: return@setState this
                        latest.copy(
                            translations = latest.translations.map { translation ->
                                if (translation.trId == target.trId) {
                                    translation.copy(
                                        likes = it.data.likes,
                                        alreadyLiked = it.data.alreadyLiked
                                    )
                                } else translation
                            }
                        )
                    }
                }

                is ApiResult.Error -> setToastEffect {
                    // Uses the LangSet text when the error has no base exception message.
                    it.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
                }
            }
        }

}
