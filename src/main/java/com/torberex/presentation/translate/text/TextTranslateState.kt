/*
 * Models the text translation screen's view state as loading, error, or a loaded snapshot. The
 * snapshot holds the input, the chosen languages, the translation result, speech and tone flags,
 * and timing settings. Loaded gives every field a default, so an empty screen needs no arguments.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.mvi.ViewState
import com.torberex.domain.Const
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.LanguageFrom

/**
 * Because the interface is sealed, a when over these states can be exhaustive without an else
 * branch.
 */
sealed interface TextTranslateState : ViewState {

    data object Loading : TextTranslateState

    data object Error : TextTranslateState

    /**
     * selectedToneIndex defaults to 0 while tones starts empty, so reading tones at that index
     * needs a filled list. trInfo starts with -1 language ids and empty text.
     */
    data class Loaded(
        val userEntity: UserEntity = UserEntity.GuestEntity,
        val input: String = "",
        val trInfo: TranslationUiModel = TranslationUiModel(
            fromLangId = -1,
            toLangId = -1,
            content = "",
            translation = ""
        ),
        val currentClip: String = "",
        val fromLanguage: LanguageFrom = LanguageFrom(),
        val toLanguage: LanguageInfoUiModel = EMPTY_LANGUAGE.toUiModel(),
        val isInputRomanizeClicked: Boolean = false,
        val isTranslateResultRomanizeClicked: Boolean = false,
        val similarTranslations: List<TranslationUiModel> = emptyList(),
        val isFromTtsPlaying: Boolean = false,
        val isToTtsPlaying: Boolean = false,
        val tones: List<String> = emptyList(),
        val selectedToneIndex: Int = 0,
        val isTranslating: Boolean = false,
        val debounceDuration: Long = Const.DEFAULT_DEBOUNCE_DURATION,
        val throttleDuration: Long = Const.DEFAULT_THROTTLE_DURATION,
        val isAiplusAvailable: Boolean = false,
        val isDoneClicked: Boolean = false,
        val prevAiplusInput: String = "",
        val isLoading: Boolean = false,
        val isTranslated: Boolean = false,
        val output: String = "",
        val isKeyboardVisible: Boolean = false
    ) : TextTranslateState {

        /**
         * This is recomputed on each read and is not a constructor property, so equals and copy
         * ignore it. It is false when the source equals a default-constructed LanguageInfoUiModel,
         * or when the source and target languages are equal.
         */
        val isTranslatable: Boolean
            get() = fromLanguage.language != LanguageInfoUiModel() && fromLanguage.language != toLanguage
    }
}
