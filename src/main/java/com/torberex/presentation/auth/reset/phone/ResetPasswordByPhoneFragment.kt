/*
 * Shows the screen for setting a new password after phone verification, built on an
 * intent/state/effect loop. In onCreate it sends the verification result's validation key as the
 * initial intent and routes back presses through a confirmation dialog. Typing in either password
 * field and tapping submit become intents for the view model. Incoming state is written back into
 * the fields and the submit button, and the one effect, success, leaves the screen.
 */
package com.torberex.presentation.auth.reset.phone

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.AlertDialogSpec
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.auth.databinding.FragmentResetPasswordByPhoneBinding
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.dispatchIntentOnTextChanged
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ResetPasswordByPhoneFragment :
    Hilt_ResetPasswordByPhoneFragment<FragmentResetPasswordByPhoneBinding, ResetPasswordByPhoneIntent, ResetPasswordByPhoneState, ResetPasswordByPhoneEffect>(
        FragmentResetPasswordByPhoneBinding::inflate
    ) {
    override val viewModel: ResetPasswordByPhoneViewModel by viewModels()
    private val args: ResetPasswordByPhoneFragmentArgs by navArgs()

    /**
     * Built once on first use and shared by the back-press callback and the toolbar navigation
     * icon. OK pops the back stack; cancel has no listener, so it only closes the dialog.
     */
    private val alertPasswordResetNotYet: AlertDialogSpec by lazy {
        Builder().apply {
            message = "${LangSet["password_reset_not_yet"]} ${LangSet["go_back_check"]}"
            positiveText = LangSet["ok"]
            positiveClicked = DialogButtonClickListener { navPopBack() }
            negativeText = LangSet["cancel"]
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the view model the validation key before any field input, so a later submit has a
        // token to go with.
        setInitialIntent(ResetPasswordByPhoneIntent.SetupToken(args.verifyResult.validationKey))
        // Leaving by the system back button goes through the dialog first instead of popping
        // straight away.
        bindBackPressCallback {
            showAlert(alertPasswordResetNotYet)
        }
    }

    override fun initView(): Unit = with(binding) {
        toolbar.apply {
            title = LangSet["new_pw"]
            setNavigationOnClickListener { showAlert(alertPasswordResetNotYet) }
        }
        tvDesc.text = LangSet["password_hint_new"]

        inputPassword.apply {
            hint = LangSet["new_pw"]
            // The constructor reference and setIntent are paired so each text change becomes a
            // PasswordChanged intent; with no editText, no intent is sent.
            editText?.dispatchIntentOnTextChanged(
                ResetPasswordByPhoneIntent::PasswordChanged to this@ResetPasswordByPhoneFragment::setIntent
            )
        }

        inputPasswordConfirm.apply {
            hint = LangSet["confirm_password"]
            editText?.dispatchIntentOnTextChanged(
                ResetPasswordByPhoneIntent::PasswordConfirmChanged to this@ResetPasswordByPhoneFragment::setIntent
            )
        }

        btnSubmitChangePassword.apply {
            text = LangSet["ok"]
            setOnClickListener {
                setIntent(ResetPasswordByPhoneIntent.ResetPasswordClicked)
            }
        }
    }

    override fun processState(state: ResetPasswordByPhoneState) = with(binding) {
        // The fields are written back from state, so the view model's values stay the source of
        // what is shown.
        inputPassword.setTextIfNewWithSelection(state.password)
        inputPasswordConfirm.setTextIfNewWithSelection(state.passwordConfirm)
        // The view model decides when submit is allowed; the fragment does no validation itself.
        btnSubmitChangePassword.isEnabled = state.isEnableSubmitButton
    }

    override fun processEffect(effect: ResetPasswordByPhoneEffect) = when (effect) {
        // There is one effect case, so this when is exhaustive; success returns to the previous
        // screen.
        ResetPasswordByPhoneEffect.PasswordChangSuccess -> navPopBack()
    }
}
