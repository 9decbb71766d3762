/*
 * Runs a phone number entry screen as an MVI loop: text edits and submit clicks go to the view
 * model as intents, and it answers with states that redraw the field, its error and the submit
 * button, and with effects that lead to the captcha screen. Creation seeds the view model with the
 * spec taken from navigation arguments. Leaving through the back press or the toolbar arrow first
 * publishes a false verify result, so whoever listens for that key learns the check was not
 * completed.
 */
package com.torberex.presentation.auth.validation.exist

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.auth.databinding.FragmentPhoneNumberExistCheckBinding
import com.torberex.presentation.common.ext.bindBackPressCallbackAndNavigateUp
import com.torberex.presentation.common.ext.dispatchIntentOnTextChanged
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class PhoneNumberExistCheckFragment : Hilt_PhoneNumberExistCheckFragment<FragmentPhoneNumberExistCheckBinding, PhoneNumberExistCheckIntent, PhoneNumberExistCheckState, PhoneNumberExistCheckEffect>(
    FragmentPhoneNumberExistCheckBinding::inflate
) {
    private val args: PhoneNumberExistCheckFragmentArgs by navArgs()
    override val viewModel: PhoneNumberExistCheckViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press reports false before navigating up, just as the toolbar arrow does, so either
        // way out gives the listener an answer.
        bindBackPressCallbackAndNavigateUp { setVerifyResult(false) }

        // The spec received through navigation arguments reaches the view model as the first
        // intent.
        setInitialIntent(PhoneNumberExistCheckIntent.SetupSpec(args.spec))
    }

    /**
     * A listener must use these exact strings: the key "VERIFY_RESULT_KEY" and the Boolean under
     * "result". Within this class only false is ever passed.
     */
    private fun setVerifyResult(result: Boolean) {
        setFragmentResult(
            "VERIFY_RESULT_KEY",
            bundleOf("result" to result)
        )
    }

    override fun initView() {
        binding.toolbar.apply {
            title = LangSet["phone_verification"]
            setNavigationOnClickListener {
                setVerifyResult(false)
                navPopBack()
            }
        }

        binding.inputPhoneNumber.apply {
            hint = LangSet["phone_number"]
            prefixText = "+86"
            // Each text change is wrapped in PhoneNumberChanged and sent through setIntent.
            dispatchIntentOnTextChanged(
                PhoneNumberExistCheckIntent::PhoneNumberChanged to ::setIntent
            )
        }

        binding.btnPhoneNumSubmit.apply {
            text = LangSet["next"]
            setOnClickListener {
                setIntent(PhoneNumberExistCheckIntent.SubmitPhoneNumberClicked)
            }
        }
    }

    override fun processState(state: PhoneNumberExistCheckState) {
        binding.inputPhoneNumber.apply {
            // The field is driven by the state's phone number, so the view model's text is what
            // stays on screen.
            setTextIfNewWithSelection(state.phoneNumber)
            error = state.errorMessage
            // A null or blank message hides the error area, and any other text shows it.
            isErrorEnabled = !state.errorMessage.isNullOrBlank()
        }
        binding.btnPhoneNumSubmit.isEnabled = state.isEnableSubmitButton()
    }

    override fun processEffect(effect: PhoneNumberExistCheckEffect) {
        when (effect) {
            is PhoneNumberExistCheckEffect.NavToPhoneNumberCaptcha -> {
                // Passes both effect values on as navigation arguments. Unlike the back paths,
                // this path sets no verify result.
                navigate(
                    PhoneNumberExistCheckFragmentDirections.actionPhoneNumberExistCheckToPhoneNumberCaptcha(
                        effect.phoneNumberValidationSpec,
                        effect.phoneNumber
                    )
                )
            }
        }
    }
}
