/*
 * Lets the user edit one education entry inside a list row, with text fields for school name,
 * major and minor plus submit and delete controls. The click listeners and text watchers are
 * attached once in init, and each reads the mutable item field, so after a rebind they act on the
 * entry that bindItem stored last. Each keystroke writes the field's text into that entry and
 * recomputes whether submit is enabled, while bindItem refreshes labels, visibility and field text
 * from the entry.
 */
package com.torberex.presentation.profile.edit.qualification.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.isVisible
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.databinding.HolderEditEducationBinding
import com.torberex.presentation.profile.model.QualificationContentsUiModel

/**
 * Edits one education entry. As in AbroadViewHolder, edits are written straight into the bound item,
 * and that same item is what the submit and delete callbacks receive; submit is enabled once
 * the school name is filled in.
 */
class EducationViewHolder(
    private val binding: HolderEditEducationBinding,
    private val onItemAddClickListener: (item: QualificationContentsUiModel.EducationItem) -> Unit,
    private val onItemDeleteClickListener: (item: QualificationContentsUiModel.EducationItem) -> Unit
) : SimpleListViewHolder<QualificationContentsUiModel.EducationItem>(binding) {

    /**
     * Null until the first bindItem; while it is null, the clicks and text watchers do nothing.
     */
    private var item: QualificationContentsUiModel.EducationItem? = null

    init {
        binding.btnSubmit.setOnClickListener {
            item?.let(onItemAddClickListener)
        }
        binding.layoutDelete.setOnClickListener {
            item?.let(onItemDeleteClickListener)
        }
        binding.inputSchoolName.editText?.onTextChanged { item, text -> item.schoolName = text }
        binding.inputMajorName.editText?.onTextChanged { item, text -> item.major = text }
        binding.inputMinorName.editText?.onTextChanged { item, text -> item.minor = text }
    }

    override fun bindItem(item: QualificationContentsUiModel.EducationItem) {
        // Stored before the fields are filled below: if setting their text fires the watchers, the
        // text is written into this entry rather than into the one bound before it.
        this.item = item

        binding.tvDelete.text = LangSet["delete"]
        binding.tvSchoolName.text = LangSet["school_name"]
        binding.inputSchoolName.editText?.hint = LangSet["school_name"]
        binding.tvMajorName.text = LangSet["major"]
        binding.inputMajorName.editText?.hint = LangSet["major"]
        binding.tvMinorName.text = LangSet["minor"]
        binding.inputMinorName.editText?.hint = LangSet["minor"]
        binding.layoutDelete.isVisible = item.visibleDeleteButton
        binding.btnSubmit.apply {
            text = LangSet["submit"]
            isVisible = item.visibleSubmitButton
            // Same rule as the watcher uses: an empty school name disables submit, so a new entry
            // with "" starts disabled and typing one letter enables it.
            isEnabled = item.schoolName.isNotEmpty()
        }

        binding.inputSchoolName.setTextIfNewWithSelection(item.schoolName)
        binding.inputMajorName.setTextIfNewWithSelection(item.major)
        binding.inputMinorName.setTextIfNewWithSelection(item.minor)
    }

    private fun EditText.onTextChanged(write: (QualificationContentsUiModel.EducationItem, String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val current = item ?: return
                write(current, s.toString())
                binding.btnSubmit.isEnabled = current.schoolName.isNotEmpty()
            }
        })
    }
}
