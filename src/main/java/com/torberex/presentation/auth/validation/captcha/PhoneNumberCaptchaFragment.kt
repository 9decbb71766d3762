/*
 * Drives a phone-number verification screen through an MVI loop: the view model takes intents,
 * emits a state that the fragment renders, and emits one-off effects for alerts and the final
 * result. The first captcha request is queued in onCreate from the navigation arguments. Text
 * watchers forward every edit as an intent, and processState mirrors the state back into the
 * inputs, the visibility groups, the submit button and the current step. A verification result
 * effect ends the flow: it may publish a verified event, then hands the result to the caller and
 * pops the back stack.
 */
package com.torberex.presentation.auth.validation.captcha

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.databinding.FragmentPhoneNumberCaptchaBinding
import com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaEffect.ShowAlert
import com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaEffect.VerifyResultEffect
import com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaIntent.CaptchaCodeChanged
import com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaIntent.RequestCaptchaCode
import com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaIntent.SubmitCodeClicked
import com.torberex.presentation.auth.validation.captcha.PhoneNumberCaptchaIntent.VerifyCodeChanged
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.setAutoScalingImageBitmap
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Serve as both captcha image verification and authentication code verification
 */
@AndroidEntryPoint(MVIFragment::class)
class PhoneNumberCaptchaFragment: Hilt_PhoneNumberCaptchaFragment<
        FragmentPhoneNumberCaptchaBinding,
        PhoneNumberCaptchaIntent,
        PhoneNumberCaptchaState,
        PhoneNumberCaptchaEffect>(
    FragmentPhoneNumberCaptchaBinding::inflate
) {
    /**
     * Obtained through viewModels(), so the view model is scoped to this fragment and outlives
     * view recreation.
     */
    override val viewModel: PhoneNumberCaptchaViewModel by viewModels()

    /**
     * Supplies spec and phoneNumber, which every captcha request reuses, so refresh and
     * request-again send the same request as the initial one.
     */
    private val args: PhoneNumberCaptchaFragmentArgs by navArgs()

    /**
     * Injected by Hilt, and read only when a verification result arrives in processEffect.
     */
    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Queues the first captcha request, built the same way as the refresh and request-again
        // button requests.
        setInitialIntent(
            RequestCaptchaCode(
            spec = args.spec,
            phoneNumber = args.phoneNumber
        ))
    }

    override fun initView() {
        with(binding) {
            toolbar.title = LangSet.get("phone_verification")
            toolbar.setNavigationOnClickListener { navPopBack() }

            inputCaptcha.hint = LangSet.get("plz_insert_captcha")
            inputCaptcha.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(captcha: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current text rather than the edited span. Null text sends no
                    // intent.
                    captcha?.toString()?.let { setIntent(CaptchaCodeChanged(it)) }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            inputCode.hint = LangSet.get("certify_num_plz")
            inputCode.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(smsAuth: CharSequence?, start: Int, before: Int, count: Int) {
                    // Same pattern for the SMS code field: the full text becomes a
                    // VerifyCodeChanged intent.
                    smsAuth?.toString()?.let { setIntent(VerifyCodeChanged(it)) }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            btnRefreshCaptcha.setOnClickListener {
                setIntent(RequestCaptchaCode(
                    spec = args.spec,
                    phoneNumber = args.phoneNumber
                ))
            }

            btnSubmitCode.setOnClickListener {
                setIntent(SubmitCodeClicked)
            }

            btnRequestAgain.text = LangSet.get("request_again")
            btnRequestAgain.setOnClickListener {
                setIntent(RequestCaptchaCode(
                    spec = args.spec,
                    phoneNumber = args.phoneNumber
                ))
            }
        }
    }

    override fun processState(state: PhoneNumberCaptchaState) {
        with(binding) {
            tvPhone.text = state.phoneNumber
            // The state echoes back text the watchers just sent, and setting text directly on
            // these fields would fire those watchers again, so they are written through
            // setTextIfNewWithSelection.
            inputCaptcha.setTextIfNewWithSelection(state.captchaCode)
            inputCode.setTextIfNewWithSelection(state.verifyCode)
            // A blank timer becomes null so no suffix is shown; for example "" clears the suffix,
            // while a non-blank value such as "02:59" is displayed.
            inputCode.suffixText = state.timer.ifBlank { null }
            groupCaptcha.isVisible = state.visibleVerifyCaptcha
            groupCode.isVisible = state.visibleVerifySmsAuth
            btnSubmitCode.text = state.submitButtonText
            btnSubmitCode.isEnabled = state.enableSubmitButton
            pbLoading.isVisible = state.isLoading
            // Runs on every state, so focus is requested again on each render of the Captcha or
            // SmsAuth step. Loading leaves the view unchanged.
            when(state.verifyStep) {
                VerifyPhoneNumberStep.Loading -> {}
                is VerifyPhoneNumberStep.Captcha -> {
                    inputCaptcha.requestFocus()
                    // The captcha image travels inside the Captcha step itself, not in a separate
                    // state field.
                    ivCaptcha.setAutoScalingImageBitmap(state.verifyStep.captchaImage)
                }
                is VerifyPhoneNumberStep.SmsAuth -> {
                    inputCode.requestFocus()
                }
            }
        }
    }

    override fun processEffect(effect: PhoneNumberCaptchaEffect) {
        when(effect) {
            is ShowAlert -> {
                showAlert(effect.value)
            }
            is VerifyResultEffect -> {
                // Only the VerifyPhone spec publishes the Verified event; every other spec just
                // returns the result below.
                if (effect.validationSpec == PhoneNumberValidationSpec.VerifyPhone) {
                    eventBus.publishEvent(Event.UserInfo.Verified)
                }
                // The caller must listen on this same request key and bundle keys. "result" is
                // always true on this path.
                setFragmentResult("VERIFY_RESULT_KEY", bundleOf(
                    "data" to effect.verifyResult,
                    "result" to true
                ))
                // Pops back to phoneNumberExistCheck with inclusive true, so that destination is
                // removed as well.
                navPopBack(R.id.phoneNumberExistCheck, true)
            }
        }
    }

}
