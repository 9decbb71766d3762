/*
 * Shows a dialog after signup whose title, description and button text come from LangSet. The
 * close icon only dismisses the dialog. The button dismisses it and then opens the using-language
 * screen through a deep link. The Hilt-generated base class receives the view-binding inflater and
 * provides the binding block used in initView.
 */
package com.torberex.presentation.mypage.screen

import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.DialogSignupCompleteBinding

import com.torberex.core.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialogFragment::class)
class SignupCompleteDialog :
    Hilt_SignupCompleteDialog<DialogSignupCompleteBinding>(DialogSignupCompleteBinding::inflate) {

    companion object {
        fun newInstance(): SignupCompleteDialog {
            return SignupCompleteDialog()
        }
    }

    override fun initView() {
        binding {
            tvCompleteTitle.text = LangSet["done_signup"]
            tvCompleteDescription.text = LangSet["guide_register_lang"]
            btnComplete.text = LangSet["sel_now"]
            ivClose.setOnClickListener { dismiss() }
            // The dialog is dismissed first and the deep link is opened after it, so the dialog
            // does not stay behind the screen it opens.
            btnComplete.setOnClickListener {
                dismiss()
                deepLink(DeepLink.UsingLanguage)
            }
        }
    }
}
