/*
 * Models the translation submission screen as either Loading or Loaded and derives all visibility
 * flags, icons, hints and input text from the Loaded fields, mostly from bottomLayoutState. The
 * getters recompute on each read, so these derived values always match the stored data.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.core.mvi.ViewState
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.LayoutHeaderUiModel
import com.torberex.presentation.lite.LiteContentUiModel
import com.torberex.presentation.lite.MachineTranslateResultUiModel

sealed interface TranslationSubmissionState : ViewState {
    val visibleContent: Boolean
        get() = this is Loaded

    /**
     * Loading always shows the spinner, while Loaded shows it only when its own isLoading is set,
     * so content and spinner can be visible together.
     */
    val visibleLoading: Boolean
        get() = when (this) {
            is Loading -> true
            is Loaded -> this.isLoading
        }

    data class Loaded(
        val id: Long,
        val myResponseId: Long? = null,
        val toLangId: Int,
        val headerState: LayoutHeaderUiModel,
        val contentState: LiteContentUiModel,
        val memo: String,
        val inputTranslate: String,
        val machineTranslateList: List<MachineTranslateResultUiModel>,
        val hasExpandMachineTranslate: Boolean,
        val selectedMachineTranslateType: String?,
        val bottomLayoutState: BottomLayoutState,
        val isLoading: Boolean,
    ) : TranslationSubmissionState {
        /**
         * The machine translation section appears only if at least one result is Supported, so an
         * empty list hides it.
         */
        val visibleMachineTranslate: Boolean
            get() = machineTranslateList.any { it is MachineTranslateResultUiModel.Supported }

        /**
         * The arrow points up while the list is expanded and down while it is collapsed.
         */
        val machineTranslateTitleRes: Int
            get() = if (hasExpandMachineTranslate) {
                R.drawable.ic_dropup_16dp
            } else R.drawable.ic_dropdown_16dp

        /**
         * The card appears once the layout leaves Default, and the input layout and submit button
         * exclude each other: only SubmitReady shows the button.
         */
        val visibleTranslateCard: Boolean
            get() = bottomLayoutState !is BottomLayoutState.Default

        val visibleBottomInputLayout: Boolean
            get() = bottomLayoutState !is BottomLayoutState.SubmitReady

        val visibleSubmitButton: Boolean
            get() = bottomLayoutState is BottomLayoutState.SubmitReady

        private val toLanguageOrigin: String
            get() = headerState.toLanguage.origin

        /**
         * Default and EditTranslate use the localized prompt with the target language's origin
         * filled in, while SubmitReady has no input and so gets an empty hint.
         */
        val inputLayoutHint: String
            get() = when (bottomLayoutState) {
                is BottomLayoutState.Default,
                is BottomLayoutState.EditTranslate -> {
                    LangSet.get("arcade_direction_tr_input")
                        .replaceLangSet(toLanguageOrigin)
                }

                is BottomLayoutState.EditMemo -> {
                    LangSet.get("input_memo_tr")
                }

                is BottomLayoutState.SubmitReady -> ""
            }

        /**
         * Default shows the stored inputTranslate, while the edit states show the draft held
         * inside bottomLayoutState.
         */
        val inputLayoutText: String
            get() = when (bottomLayoutState) {
                is BottomLayoutState.Default -> inputTranslate
                is BottomLayoutState.EditTranslate -> bottomLayoutState.translation
                is BottomLayoutState.EditMemo -> bottomLayoutState.memo
                is BottomLayoutState.SubmitReady -> ""
            }

        /**
         * Only Default and SubmitReady check for non-blank text, so both edit states count as
         * having a translation, and an empty EditMemo draft still yields true.
         */
        val hasTranslation: Boolean
            get() = when (bottomLayoutState) {
                is BottomLayoutState.Default -> inputTranslate.isNotBlank()
                is BottomLayoutState.SubmitReady -> bottomLayoutState.translation.isNotBlank()
                else -> true
            }
    }

    data object Loading : TranslationSubmissionState
}
