/*
 * Renders a list of proofread sentence editors in which a row in editing mode shows an editable
 * field, an erase button and a diff view. Click listeners and the text watcher are attached once
 * per view holder and look up the row's current item by position only when an event fires.
 * bindItem then styles each row from its item. Typing and erasing build a copied model with the
 * new sentence, refresh the row's field and diff at once, and pass the copy to
 * onProofreadTextChanged for the owner to store.
 */
package com.torberex.presentation.lite.participation.proofread

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.widget.DiffTextView
import com.torberex.presentation.lite.databinding.HolderProofreadEditBinding

class ProofreadEditListAdapter(
    private val onItemClicked: (ProofreadItemEditorUiModel) -> Unit,
    val onProofreadTextChanged: (ProofreadItemEditorUiModel) -> Unit
) : ViewBindingListAdapter<HolderProofreadEditBinding, ProofreadItemEditorUiModel>(diffCallback, HolderProofreadEditBinding::inflate) {

    /**
     * Runs once per created holder, so each listener calls getItemPosition at event time; a
     * recycled holder then acts on its current item, and a missing item makes the event do
     * nothing.
     */
    override val onCreateViewHolder: HolderProofreadEditBinding.(() -> Int) -> Unit = onCreateViewHolder@{ getItemPosition ->

        layoutOrigin.setOnClickListener {
            item(getItemPosition)?.let { model ->
                if (model.isEditing.not()) {
                    onItemClicked(model)
                    editProofread.showKeyboard()
                }
            }
        }

        editProofread.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (s?.toString() ?: return).let { text ->
                    item(getItemPosition)?.let {
                        // Ignore changes that leave the proofread sentence as it is
                        if (it.proofreadSentence == text) return
                        // When updateProofreadContent puts the model's own sentence into the
                        // field, any watcher call it causes sees equal text and returns above, so
                        // no change is reported back.
                        it.copy(
                            proofreadSentence = text
                        ).also { updatedModel ->
                            updateProofreadContent(this@onCreateViewHolder, updatedModel)
                            onProofreadTextChanged(updatedModel)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Erasing uses the same path as typing; with an empty sentence the field is cleared and
        // the erase button hides itself.
        ivErase.setOnClickListener {
            item(getItemPosition)?.let { item ->
                item.copy(proofreadSentence = "").also { updatedModel ->
                    updateProofreadContent(this@onCreateViewHolder, updatedModel)
                    onProofreadTextChanged(updatedModel)
                }
            }
        }
    }

    override val bindItem: HolderProofreadEditBinding.(ProofreadItemEditorUiModel, Int) -> Unit = { item, _ ->

        root.background = ContextCompat.getDrawable(
            root.context,
            if (item.isEditing) R.drawable.bg_proofread_editor_focused else R.drawable.bg_proofread_editor_default
        )

        if (item.isEditing && editProofread.hasFocus().not()) {
            // Only when the field lacks focus, so rebinding an already focused row does not reopen
            // the keyboard; the request runs 100 ms later from the view's queue.
            editProofread.postDelayed(
                { editProofread.showKeyboard() },
                100L
            )
        }

        layoutOrigin.isClickable = item.isEditing.not()

        layoutProofread.isVisible = item.isEditing

        ivState.setImageDrawable(
            ContextCompat.getDrawable(
                root.context,
                if (item.isEditing) {
                    R.drawable.ic_check_tertiary_20dp
                } else {
                    R.drawable.ic_edit_label_on_bg_tertiary_24dp
                }
            )
        )

        updateProofreadContent(this, item)
    }

    private fun updateProofreadContent(
        binding: HolderProofreadEditBinding,
        item: ProofreadItemEditorUiModel
    ) {
        binding.apply {
            editProofread.setTextIfNewWithSelection(item.proofreadSentence)

            ivErase.isVisible = item.proofreadSentence.isNotEmpty()

            // A finished-only item shows the plain proofread text; otherwise tvDiff compares
            // originalSentence against proofreadSentence.
            if (item.finishedSentenceOnly) {
                tvDiff.text = item.proofreadSentence
            } else {
                tvDiff.diffText(
                    before = item.originalSentence,
                    after = item.proofreadSentence
                )
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProofreadItemEditorUiModel>() {
            override fun areItemsTheSame(oldItem: ProofreadItemEditorUiModel, newItem: ProofreadItemEditorUiModel): Boolean =
                oldItem.id == newItem.id

            // proofreadSentence is not compared, so a list that differs only in edited text, say
            // "a" becoming "ab", does not rebind the row; the row was already refreshed by
            // updateProofreadContent.
            override fun areContentsTheSame(oldItem: ProofreadItemEditorUiModel, newItem: ProofreadItemEditorUiModel): Boolean =
                oldItem.run {
                    id == newItem.id &&
                    originalSentence == newItem.originalSentence &&
                    isEditing == newItem.isEditing &&
                    finishedSentenceOnly == newItem.finishedSentenceOnly
                }
        }
    }
}
