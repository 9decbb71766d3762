/*
 * Drives a proofreading editor: it loads a request's sentences into editable items, tracks which
 * item has edit focus along with the proofread text and memo, and sends the result. Each intent
 * reaching processIntent goes to one method that either rewrites state through setState or emits a
 * one-shot effect. Setup has to run first, since it stores the request id and any existing
 * response id that submitProofread later reads. Submitting takes two intents: SubmitClicked
 * validates the text and shows a confirm dialog, then ConfirmSubmitClicked sends the data.
 */
package com.torberex.presentation.lite.participation.proofread

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.request.SentenceEntity
import com.torberex.domain.usecase.lite.EditProofreadUseCase
import com.torberex.domain.usecase.lite.GetProofreadingSentencesUseCase
import com.torberex.domain.usecase.lite.SubmitProofreadUseCase
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class ProofreadSubmissionViewModel @Inject constructor(
    private val getProofreadingSentencesUseCase: GetProofreadingSentencesUseCase,
    private val submitProofreadUseCase: SubmitProofreadUseCase,
    private val editProofreadUseCase: EditProofreadUseCase
): MVIViewModel<
        ProofreadSubmissionIntent,
        ProofreadSubmissionState,
        ProofreadSubmissionEffect>() {

    companion object {
        /**
         * Cap on the summed character length of all proofread sentences; for example, three
         * sentences of 1500 characters give 4500, which exceeds 4000 and blocks the confirm
         * dialog.
         */
        const val LIMIT_OF_MAX_PAYLOAD = 4000
    }

    override fun createInitialState() = ProofreadSubmissionState()

    override suspend fun processIntent(intent: ProofreadSubmissionIntent) {
        when (intent) {
            is ProofreadSubmissionIntent.Setup -> setUp(intent.requestId)
            is ProofreadSubmissionIntent.OnItemClicked -> changeEditFocusTo(intent.item)
            is ProofreadSubmissionIntent.ProofreadChanged -> updateProofreadItem(intent.value)
            is ProofreadSubmissionIntent.MemoChanged -> updateMemo(intent.value)
            ProofreadSubmissionIntent.SubmitClicked -> showConfirmSubmitDialog()
            ProofreadSubmissionIntent.ConfirmSubmitClicked -> submitProofread()
            ProofreadSubmissionIntent.ReadyToSubmit -> changeReadyToSubmitState()
            is ProofreadSubmissionIntent.ViewFinishedSentenceCheckedChanged -> showOnlyFinishedSentences(intent.value)
        }
    }

    /**
     * Only the first sentence in the result starts with edit focus, and each item id comes from
     * the sentence's own index rather than its position in the list.
     */
    private suspend fun setUp(requestId: Long) {
        getProofreadingSentencesUseCase.invoke(requestId)
            .onComplete(onSuccess = { result ->
                val converted = result.sentences.mapIndexed { index, sentence ->
                    ProofreadItemEditorUiModel(
                        id = sentence.index,
                        isEditing = index == 0,
                        originalSentence = sentence.origin,
                        proofreadSentence = sentence.proofread,
                    )
                }

                setState {
                    // A non-null proofreadId means a response already exists, which makes
                    // submitProofread edit that response instead of creating a new one.
                    copy(
                        id = requestId,
                        myResponseId = result.proofreadId,
                        items = converted
                    )
                }
            })
    }

    private fun changeEditFocusTo(item: ProofreadItemEditorUiModel) {
        setState {
            copy(
                items = items.map {
                    // Focus follows the id match, so if two items shared an id they would both be
                    // marked as editing.
                    it.copy(isEditing = item.id == it.id)
                }
            )
        }
    }

    private fun updateProofreadItem(item: ProofreadItemEditorUiModel) {
        setState {
            copy(items = items.map {
                // Only the proofread text is taken from the incoming item; focus and the other
                // fields stay as they are held in state.
                if (it.id == item.id) it.copy(proofreadSentence = item.proofreadSentence) else it
            })
        }
    }

    private fun updateMemo(memo: String) {
        setState { copy(memo = memo) }
    }

    private fun changeReadyToSubmitState() {
        setState {
            // Focus is cleared on every item before the keyboard is hidden.
            copy(items = items.map { it.copy(isEditing = false) })
        }
        setEffect { ProofreadSubmissionEffect.HideKeyboardEffect }
    }

    private fun showConfirmSubmitDialog() {
        val s = state.value

        // An over-limit total only shows a toast, and no dialog appears.
        if (hasInValidTextLength(s.items)) {
            setToastEffect { LangSet.get("text_overlimit") }
        } else {
            // Uses the low-quality warning when no sentence differs from its original after
            // refine; an empty item list also counts, because all returns true for it.
            val message = if (isSimpleProofread(s.items)) {
                LangSet.get("prf_low_quality_alert") + " " + LangSet.get("submit_keep_going")
            } else LangSet.get("prf_submit_guide")

            setEffect {
                ProofreadSubmissionEffect.ShowConfirmSubmitDialogEffect(message)
            }
        }
    }

    private fun hasInValidTextLength(items: List<ProofreadItemEditorUiModel>): Boolean {
        val total = items.sumOf { it.proofreadSentence.length }

        return total > LIMIT_OF_MAX_PAYLOAD
    }

    // 간편식 검출 여부
    private fun isSimpleProofread(items: List<ProofreadItemEditorUiModel>): Boolean {
        // For example, "Hello, world!" and "hello world" both refine to "HELLOWORLD", so that pair
        // counts as unchanged.
        return items.all { it.originalSentence.refine() == it.proofreadSentence.refine() }
    }

    private fun showOnlyFinishedSentences(checked: Boolean) {
        setState {
            copy(items = items.map {
                // The filter flag is copied onto every item rather than kept once in state.
                it.copy(finishedSentenceOnly = checked)
            })
        }
    }

    private fun String.refine(): String {
        // Whitespace is stripped first, then punctuation, and case is folded last using the
        // default locale.
        val whitespaceRegex = "[\\s\\n\\r\\t]".toRegex()
        val punctuationRegex = "[\\[\\]!#$%&'()*+,./:;<=>?@\\^_`{|}~-]".toRegex()

        return punctuationRegex
            .replace(whitespaceRegex.replace(this, ""), "")
            .uppercase(Locale.getDefault())
    }

    private suspend fun submitProofread() {
        val s = state.value

        // A missing response id sends a new submission; otherwise the existing response is edited.
        if (s.myResponseId == null)
            submitProofreadUseCase.invoke(
                SubmitProofreadUseCase.Params(
                    id = s.id,
                    sentenceEntityList = s.items.map {
                        // Every sentence is sent as editable, with the item id used as its index.
                        SentenceEntity(
                            index = it.id,
                            content = it.proofreadSentence,
                            isEditable = true
                        )
                    },
                    memo = s.memo
                )
            ).onComplete(onSuccess = {
                setEffect {
                    ProofreadSubmissionEffect.CompleteProofread
                }
            })
        else {
            editProofreadUseCase.invoke(
                EditProofreadUseCase.Params(
                    reqId = s.id,
                    resId = s.myResponseId ?: -1L,
                    sentenceEntityList = s.items.map {
                        SentenceEntity(
                            index = it.id,
                            content = it.proofreadSentence,
                            isEditable = true
                        )
                    },
                    memo = s.memo
                )
            ).onComplete(onSuccess = {
                setEffect {
                    ProofreadSubmissionEffect.CompleteProofread
                }
            })
        }
    }

}
