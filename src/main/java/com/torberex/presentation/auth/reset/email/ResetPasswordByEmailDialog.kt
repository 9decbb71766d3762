/*
 * Shows a dialog that asks for an email address for a password reset. initView sets the localized
 * texts and wires the inputs: every edit sends an EmailChanged intent, and OK sends
 * SendResetPasswordEmailButtonClicked. processState then writes the state back into the field, its
 * error and the OK button. processEffect closes the dialog when the effect asks for it.
 */
package com.torberex.presentation.auth.reset.email

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.torberex.presentation.auth.databinding.DialogResetPasswordByEmailBinding
import com.torberex.presentation.common.ext.getActivityLayoutDirection
import com.torberex.presentation.common.ext.getActivityTextDirection
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.home.news.BaseVMDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMDialog::class)
class ResetPasswordByEmailDialog : Hilt_ResetPasswordByEmailDialog<
        DialogResetPasswordByEmailBinding,
        ResetPasswordByEmailIntent,
        ResetPasswordByEmailState,
        ResetPasswordByEmailEffect
        >(DialogResetPasswordByEmailBinding::inflate) {

    override val viewModel: ResetPasswordByEmailViewModel by viewModels()

    override fun initView(): Unit = with(binding) {
        tvTitle.text = LangSet.get("forgot")
        tvDescription.text = LangSet.get("find_password_guide")
        inputEmail.apply {
            hint = LangSet.get("email")
            // The input takes its layout and text direction from the host activity, so it lines up
            // with the rest of the screen in both left-to-right and right-to-left languages.
            layoutDirection = getActivityLayoutDirection()
            textDirection = getActivityTextDirection()
            // Dispatches every text change as an EmailChanged intent
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence sends nothing, but an empty string is still sent, so
                    // clearing the field resets the email in state.
                    val text = s?.toString() ?: return
                    setIntent(ResetPasswordByEmailIntent.EmailChanged(text))
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
        tvDescription2.text = "(${LangSet.get("reset_pw_caution")})"
        btnNegative.apply {
            text = LangSet.get("cancel")
            setOnClickListener {
                // Cancel closes the dialog directly without sending an intent, so no state change
                // happens on this path.
                dismiss()
            }
        }
        btnPositive.apply {
            text = LangSet.get("ok")
            setOnClickListener {
                // This can only fire while enableResetPasswordButton is true, because processState
                // sets the button's enabled flag from it.
                setIntent(ResetPasswordByEmailIntent.SendResetPasswordEmailButtonClicked)
            }
        }
    }

    override fun processState(state: ResetPasswordByEmailState) = with(binding) {
        inputEmail.apply {
            setTextIfNewWithSelection(state.email)
            error = state.emailErrorMessage
            // The error shows only for a non-blank message. A blank but non-null message hides the
            // error, yet it still disables OK, because the button flag checks for null.
            isErrorEnabled = !state.emailErrorMessage.isNullOrBlank()
        }
        btnPositive.isEnabled = state.enableResetPasswordButton
    }

    override fun processEffect(effect: ResetPasswordByEmailEffect) = when (effect) {
        // The when must cover every case of the sealed effect type, so adding an effect needs a
        // branch here.
        ResetPasswordByEmailEffect.NavigatePopBack -> navPopBack()
    }
}
