/*
 * Reads the screen's text lists and flags from SavedStateHandle during construction, copies them
 * into the state, and answers the single edit-done intent with an effect. In tutorial mode the
 * edited lines must equal answerTexts exactly, in both order and count, to navigate back;
 * otherwise a wrong-answer toast effect is emitted. Outside the tutorial, finishing an edit always
 * pops back.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SttQcEditViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<SttQcEditIntent, SttQcEditState, SttQcEditEffect>() {

    /**
     * Each getter reads SavedStateHandle again on every access and falls back to an empty array or
     * a default value when the key is absent.
     */
    private val origins: Array<String>
        get() = savedStateHandle.get<Array<String>>(KEY_ORIGINS) ?: emptyArray()

    private val targets: Array<String>
        get() = savedStateHandle.get<Array<String>>(KEY_TARGETS) ?: emptyArray()

    private val answers: Array<String>
        get() = savedStateHandle.get<Array<String>>(KEY_ANSWERS) ?: emptyArray()

    /**
     * A missing flag means tutorial mode, matching the state's own default.
     */
    private val isTutorial: Boolean
        get() = savedStateHandle.get<Boolean>(KEY_IS_TUTORIAL) ?: true

    private val voiceFileUrl: String
        get() = savedStateHandle.get<String>(KEY_VOICE_FILE_URL) ?: ""

    private val isOriginArabic: Boolean
        get() = savedStateHandle.get<Boolean>(KEY_IS_ORIGIN_ARABIC) ?: false

    init {
        // The this@ qualifiers are needed because inside copy the bare names would resolve to the
        // state's own fields of the same name.
        setState {
            copy(
                originTexts = origins.toList(),
                targetTexts = targets.toList(),
                answerTexts = answers.toList(),
                isTutorial = this@SttQcEditViewModel.isTutorial,
                voiceFileUrl = this@SttQcEditViewModel.voiceFileUrl,
                isOriginArabic = this@SttQcEditViewModel.isOriginArabic
            )
        }
    }

    override fun createInitialState(): SttQcEditState {
        return SttQcEditState()
    }

    override suspend fun processIntent(intent: SttQcEditIntent) {
        when (intent) {
            is SttQcEditIntent.OnClickEditDone -> processEditDone(intent.targets)
        }
    }

    private fun processEditDone(inputStateHolder: EditsInputStateHolder) = with(state.value) {
        if (isTutorial) {
            // List equality compares line by line, so edits [a, b] against answers [a, b, c] fail
            // and show the toast.
            if (inputStateHolder.targets.map { it.value } == answerTexts) {
                setEffect {
                    SttQcEditEffect.NavPopback
                }
            } else {
                setEffect {
                    SttQcEditEffect.ShowWrongToast
                }
            }
        } else {
            setEffect {
                SttQcEditEffect.NavPopback
            }
        }
    }

    companion object {
        private const val KEY_ORIGINS = "origins"
        private const val KEY_TARGETS = "targets"
        private const val KEY_ANSWERS = "answers"
        private const val KEY_IS_TUTORIAL = "is_tutorial"
        private const val KEY_VOICE_FILE_URL = "voice_file_url"
        private const val KEY_IS_ORIGIN_ARABIC = "is_origin_arabic"
    }
}
