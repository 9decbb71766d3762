/*
 * Bottom sheet that prompts the user to register a language, with labels read from LangSet and two
 * optional callbacks for the later and register buttons. Those buttons run whichever callback is
 * set at tap time and then dismiss the sheet.
 */
package com.torberex.presentation.participate.dialog

import com.torberex.design.system.base.BaseBottomSheetDialogFragment
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.participate.databinding.DialogAddLanguageBinding

class AddLanguageDialog : BaseBottomSheetDialogFragment<DialogAddLanguageBinding>(
    DialogAddLanguageBinding::inflate
) {

    /**
     * Both callbacks stay null until their setters are called. A tap with no callback set only
     * dismisses the sheet.
     */
    private var actionLaterClicked: (() -> Unit)? = null
    private var actionRegisterClicked: (() -> Unit)? = null

    override fun initView() {
        binding {
            tvTitle.text = LangSet["guide_register_lang"]
            btnLater.text = LangSet["hide_oneday"]
            btnLater.setOnClickListener {
                // The callback runs before dismiss is called.
                actionLaterClicked?.invoke()
                dismiss()
            }
            btnRegister.text = LangSet["sel_now"]
            btnRegister.setOnClickListener {
                actionRegisterClicked?.invoke()
                dismiss()
            }
            // Close only dismisses and runs neither callback.
            btnClose.setOnClickListener { dismiss() }
        }
    }

    fun setActionRegisterClicked(action: () -> Unit) {
        this.actionRegisterClicked = action
    }

    fun setActionLaterClicked(action: () -> Unit) {
        this.actionLaterClicked = action
    }

    companion object {
        fun newInstance(): AddLanguageDialog {
            return AddLanguageDialog()
        }
    }
}
