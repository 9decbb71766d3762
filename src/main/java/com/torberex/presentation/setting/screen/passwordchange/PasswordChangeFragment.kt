/*
 * Shows a password-change dialog whose views only send and render data, while the view model holds
 * the logic. Each edit to the three password fields and each tap on confirm goes to the view model
 * as an intent. The view model sends back states, which processState draws into the field texts,
 * error messages, the current-password field's visibility and the confirm button's enabled flag.
 * Closing after confirm happens only through the OnDismiss effect, while cancel closes the dialog
 * directly.
 */
package com.torberex.presentation.setting.screen.passwordchange

import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.databinding.DialogPasswordChangeBinding
import com.torberex.core.mvi.MVIDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIDialogFragment::class)
class PasswordChangeFragment :
    Hilt_PasswordChangeFragment<DialogPasswordChangeBinding, PasswordChangeIntent, PasswordChangeState, PasswordChangeEffect>(
        DialogPasswordChangeBinding::inflate
    ) {

    /**
     * viewModels() scopes the view model to this fragment, so the entered passwords outlive a
     * configuration change for as long as the fragment does.
     */
    override val viewModel: PasswordChangeViewModel by viewModels()

    // The app's alert dialogs' theme (its alertDialogTheme), which gives the window their minimum width.
    override fun getTheme() = com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert

    companion object {
        fun newInstance() = PasswordChangeFragment()
    }

    override fun initView() {
        binding.apply {
            tvTitle.text = LangSet["set_new_pw_ttl"]
            inputCurrentPassword.run {
                hint = LangSet["del_account_type_pw_ph"]
                // The error area stays off until a state brings an error message for this field.
                isErrorEnabled = false
                // Every text change sends the whole current text. processState then writes the
                // state's copy of that text back into the field, keeping the field and the state
                // in step.
                editText?.doOnTextChanged { text, _, _, _ ->
                    text?.toString()?.let { setIntent(PasswordChangeIntent.OnChangeCurrentPassword(it)) }
                }
            }
            inputNewPassword.run {
                hint = LangSet["new_pw"]
                isErrorEnabled = false
                editText?.doOnTextChanged { text, _, _, _ ->
                    text?.toString()?.let { setIntent(PasswordChangeIntent.OnChangeNewPassword(it)) }
                }
            }

            inputCheckPassword.run {
                hint = LangSet["set_new_pw_2_ph"]
                isErrorEnabled = false
                editText?.doOnTextChanged { text, _, _, _ ->
                    text?.toString()?.let { setIntent(PasswordChangeIntent.OnChangeCheckPassword(it)) }
                }
            }

            btnNegative.run {
                text = LangSet["cancel"]
                // Cancel closes the dialog without sending any intent, so the view model is not
                // told about it.
                setOnClickListener { dismiss() }
            }

            btnPositive.run {
                text = LangSet["ok"]
                setOnClickListener { setIntent(PasswordChangeIntent.OnClickConfirm) }
            }
        }
    }

    override fun processState(state: PasswordChangeState) {
        with(binding) {
            when (state) {
                is PasswordChangeState.Success -> {
                    inputCurrentPassword.run {
                        setTextIfNewWithSelection(state.currentPassword)
                        // When hasPassword is false, the current-password field is hidden, so only
                        // the new password and its repeat are shown.
                        isVisible = state.hasPassword
                    }

                    inputNewPassword.run {
                        setTextIfNewWithSelection(state.newPassword)
                        error = state.newPasswordErrorMessage
                        // Only a non-null, non-blank message turns the error area on. A null
                        // message, or one made only of spaces, leaves it off.
                        isErrorEnabled = !state.newPasswordErrorMessage.isNullOrBlank()
                    }

                    inputCheckPassword.run {
                        setTextIfNewWithSelection(state.checkNewPassword)
                        error = state.checkPasswordErrorMessage
                        isErrorEnabled = !state.checkPasswordErrorMessage.isNullOrBlank()
                    }
                    btnPositive.isEnabled = state.enableResetPasswordButton
                }
                // Loading changes nothing, so the views keep whatever the last Success state drew.
                PasswordChangeState.Loading -> {}
            }
        }
    }

    override fun processEffect(effect: PasswordChangeEffect) {
        when (effect) {
            // After OnClickConfirm, the view model decides when the dialog closes by sending this
            // effect.
            PasswordChangeEffect.OnDismiss -> dismiss()
        }
    }
}
