/*
 * Binds one certificate entry to three text inputs plus submit and delete controls, setting labels
 * and hints looked up from LangSet by key on every bind. Listeners are attached once in init and
 * act on whatever item is bound at the moment of the event. A recycled holder therefore writes
 * into its new item, and before the first bind clicks and typing do nothing.
 */
package com.torberex.presentation.profile.edit.qualification.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.isVisible
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.databinding.HolderEditCertificateBinding
import com.torberex.presentation.profile.model.QualificationContentsUiModel

/**
 * Edits one certificate entry. As in AbroadViewHolder, edits are written straight into the bound item,
 * and that same item is what the submit and delete callbacks receive; submit is enabled once
 * its name is filled in.
 */
class CertificationViewHolder(
    private val binding: HolderEditCertificateBinding,
    private val onItemAddClickListener: (item: QualificationContentsUiModel.CertificateItem) -> Unit,
    private val onItemDeleteClickListener: (item: QualificationContentsUiModel.CertificateItem) -> Unit
) : SimpleListViewHolder<QualificationContentsUiModel.CertificateItem>(binding) {

    /**
     * Null until bindItem runs; the listeners read this field at event time instead of capturing
     * an item.
     */
    private var item: QualificationContentsUiModel.CertificateItem? = null

    init {
        binding.btnSubmit.setOnClickListener {
            item?.let(onItemAddClickListener)
        }
        binding.layoutDelete.setOnClickListener {
            item?.let(onItemDeleteClickListener)
        }
        // editText is read with ?., so when it is null no watcher is added and that field is never
        // written back.
        binding.inputCertificateName.editText?.onTextChanged { item, text -> item.name = text }
        binding.inputIssuerName.editText?.onTextChanged { item, text -> item.issuer = text }
        binding.inputGrade.editText?.onTextChanged { item, text -> item.grade = text }
    }

    override fun bindItem(item: QualificationContentsUiModel.CertificateItem) {
        this.item = item

        binding.tvDelete.text = LangSet["delete"]
        binding.tvCertificateName.text = LangSet["certificate_name"]
        binding.inputCertificateName.editText?.hint = LangSet["certificate_name"]
        binding.tvIssuerName.text = LangSet["issuer"]
        binding.inputIssuerName.editText?.hint = LangSet["issuer"]
        binding.tvGrade.text = LangSet["grade"]
        binding.inputGrade.editText?.hint = LangSet["grade"]
        binding.layoutDelete.isVisible = item.visibleDeleteButton
        binding.btnSubmit.apply {
            text = LangSet["submit"]
            isVisible = item.visibleSubmitButton
            // Set here as well as in the watcher, so a freshly bound item with an empty name
            // starts with submit disabled.
            isEnabled = item.name.isNotEmpty()
        }

        // Item was assigned first, so if setting text fires the watchers they write the new item's
        // own value back into it, not into the previous item.
        binding.inputCertificateName.setTextIfNewWithSelection(item.name)
        binding.inputIssuerName.setTextIfNewWithSelection(item.issuer)
        binding.inputGrade.setTextIfNewWithSelection(item.grade)
    }

    private fun EditText.onTextChanged(write: (QualificationContentsUiModel.CertificateItem, String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val current = item ?: return
                write(current, s.toString())
                // Follows current.name rather than s, so typing in issuer or grade re-checks the
                // name. With the name empty, typing a grade leaves submit disabled.
                binding.btnSubmit.isEnabled = current.name.isNotEmpty()
            }
        })
    }
}
