/*
 * Turns a request's domain content into a LiteContentUiModel and binds that model into the shared
 * content layout. The model's visibility flags decide which of the text, image and audio parts
 * appear, and the when block fills only the part that matches the model's type.
 */
package com.torberex.presentation.lite

import androidx.core.view.isVisible
import coil.load
import com.torberex.domain.enums.TranslateContent
import com.torberex.domain.model.lite.TranslateRequestDetail
import com.torberex.presentation.lite.databinding.LayoutContentTranslateBinding

/**
 * Each content type maps to exactly one model. Audio starts with its transcription area visible
 * and holding the server's transcription.
 */
fun TranslateRequestDetail.toContentUiModel(): LiteContentUiModel = when (val content = content) {
    is TranslateContent.TEXT -> LiteContentUiModel.TEXT(originalText = content.content)
    is TranslateContent.IMAGE -> LiteContentUiModel.IMAGE(imageUrl = content.imageUrl)
    is TranslateContent.AUDIO -> LiteContentUiModel.AUDIO(
        fileUrl = content.fileUrl,
        transcription = AudioTranscriptionState(visible = true, text = content.transcription)
    )
    // Unknown content maps to UNDEFINED, which render leaves empty.
    TranslateContent.UNDEFINED -> LiteContentUiModel.UNDEFINED
}

/**
 * Shows the request's text, image or audio; a click on the image hands its url to [onImageClick].
 */
fun LayoutContentTranslateBinding.render(state: LiteContentUiModel, onImageClick: (String) -> Unit = {}) {
    tvText.isVisible = state.visibleText
    ivImage.isVisible = state.visibleImage
    layoutAudioPlayer.isVisible = state.visibleAudio
    // The transcription area can show only for audio, and only while its visible flag is set.
    layoutTranscription.isVisible = state is LiteContentUiModel.AUDIO && state.transcription.visible
    when (state) {
        is LiteContentUiModel.TEXT -> tvText.text = state.originalText
        is LiteContentUiModel.IMAGE -> {
            ivImage.load(state.imageUrl)
            // The listener is replaced on every render, so a click always passes the url of the
            // image currently shown.
            ivImage.setOnClickListener { onImageClick(state.imageUrl) }
        }
        is LiteContentUiModel.AUDIO -> {
            layoutAudioPlayer.init(state.fileUrl)
            tvTranscription.text = state.transcription.text
            // The read-only transcription and its editor are shown one at a time, switched by
            // visibleEditor.
            tvTranscription.isVisible = !state.transcription.visibleEditor
            layoutTranscriptionEditor.isVisible = state.transcription.visibleEditor
            // setText runs only when the text differs. Calling it on every render would reset the
            // cursor while the user is typing the text that is being fed back into the state.
            if (etTranscription.text.toString() != state.transcription.text) {
                etTranscription.setText(state.transcription.text)
            }
            btnSubmitAudioTranscription.isEnabled = state.transcription.submitEnabled
        }
        // UNDEFINED fills nothing; its parts stay as the visibility flags set them.
        LiteContentUiModel.UNDEFINED -> Unit
    }
}
