/*
 * Shows a signup-complete dialog with translated texts. The close view only dismisses it, while
 * the confirm button dismisses it and then navigates to the home deep link.
 */
package com.torberex.presentation.mypage

import com.torberex.core.base.BaseDialog
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.DialogSignupCompleteBinding
import dagger.hilt.android.AndroidEntryPoint
import navigation.DeepLink

@AndroidEntryPoint
class SignupCompleteDialog : BaseDialog<DialogSignupCompleteBinding>(
    DialogSignupCompleteBinding::inflate
) {
    override fun initView() {
        withBinding {
            // Texts are looked up by LangSet key when the view is set up, so the labels follow
            // whatever language LangSet holds at that moment.
            doneText.text = LangSet.translate("done_signup")
            guideText.text = LangSet.translate("guide_register_lang")
            confirmButton.text = LangSet.translate("sel_now")

            closeView.setOnClickListener { dismissDialog() }
            confirmButton.setOnClickListener {
                dismissDialog()
                navigate(DeepLink.Home)
            }
        }
    }

    companion object {
        fun newInstance(): SignupCompleteDialog = SignupCompleteDialog()
    }
}
