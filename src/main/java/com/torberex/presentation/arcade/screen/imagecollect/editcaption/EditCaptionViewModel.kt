/*
 * Drives the caption-edit screen: it reads the ImageCaptionInfo from navigation arguments, seeds
 * state with it, and turns each intent into a state change or a one-shot effect. Typing only
 * updates changedCaption, while finishing or leaving compares or passes that value on through
 * EditCaptionEffect, leaving navigation to whoever observes the effects.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.common.model.ImageCaptionInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditCaptionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : MVIViewModel<EditCaptionIntent, EditCaptionState, EditCaptionEffect>() {

    /**
     * A missing key falls back to an empty ImageCaptionInfo instead of throwing, unlike
     * fromBundle.
     */
    private val imageCaptionInfo =
        savedStateHandle.get<ImageCaptionInfo>(KEY_IMAGE_CAPTION_INFO) ?: ImageCaptionInfo()

    /**
     * Replaces the empty initial state at once, so changedCaption starts equal to the original and
     * done starts disabled.
     */
    init {
        setState {
            EditCaptionState(
                imageCaptionInfo = this@EditCaptionViewModel.imageCaptionInfo,
                changedCaption = this@EditCaptionViewModel.imageCaptionInfo.caption
            )
        }
    }

    override fun createInitialState(): EditCaptionState {
        return EditCaptionState()
    }

    override suspend fun processIntent(intent: EditCaptionIntent) {
        when (intent) {
            is EditCaptionIntent.OnClickRefresh -> {
                onRefresh()
            }

            is EditCaptionIntent.OnChangeCaption -> {
                processChangeCaption(intent.caption)
            }

            is EditCaptionIntent.OnClickModifyDone -> {
                processModifyDone()
            }

            is EditCaptionIntent.OnPopbackClick -> {
                processPopback()
            }
        }
    }

    private fun processChangeCaption(caption: String) {
        // Longer input is cut, e.g. a 250-character paste keeps the first 200.
        setState { copy(changedCaption = caption.take(200)) }
    }

    private fun processModifyDone() {
        // State is read once so the effect is built from one consistent snapshot.
        val cachedState = state.value

        setEffect {
            EditCaptionEffect.NavigateToImageCollectDetail(
                imageCaptionInfo = cachedState.imageCaptionInfo.copy(
                    caption = cachedState.changedCaption.trim()
                )
            )
        }
    }

    private fun processPopback() {
        val cachedState = state.value

        // Unchanged text pops straight back; any edit asks for confirmation through a dialog
        // effect.
        if (cachedState.changedCaption == cachedState.imageCaptionInfo.caption) {
            setEffect { EditCaptionEffect.NavPopback }
        } else {
            setEffect { EditCaptionEffect.ShowPopbackDialog }
        }
    }

    companion object {
        private const val KEY_IMAGE_CAPTION_INFO = "image_caption_info"
    }
}
