/*
 * Runs the sign-up screen for a phone-number account. onCreate seeds SignUpViewModel with the
 * country code and phone number from the navigation arguments. initView then turns text edits,
 * checkbox toggles and clicks into SignUpAction intents. State flows back only as the sign-up
 * button's enabled flag, while effects either navigate or post auth results to the injected event
 * bus.
 */
package com.torberex.presentation.auth.signup.phone

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.auth.signup.SignUpAction
import com.torberex.presentation.auth.signup.SignUpEffect
import com.torberex.presentation.auth.signup.SignUpState
import com.torberex.presentation.auth.signup.SignUpViewModel
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateToRoute
import com.torberex.presentation.common.ext.navigateUp
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSignUpByPhoneBinding
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import navigation.R

@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class SignUpByPhone : MVIFragment<FragmentSignUpByPhoneBinding, SignUpAction, SignUpState, SignUpEffect>(
    FragmentSignUpByPhoneBinding::inflate,
) {
    /**
     * Injected by Hilt and read only in handleEffect for EventBusResult; as a lateinit, reading it
     * before injection throws.
     */
    @Inject
    lateinit var eventBus: EventBus
    /**
     * Parsed lazily from the fragment arguments by navArgs on first access, which happens in
     * onCreate.
     */
    private val args: SignUpByPhoneArgs by navArgs()

    /**
     * Looked up once when the fragment instance is built, not on each display.
     */
    override val title: String = LangSet["signup"]

    override fun initView() = withBinding {
        with(ivIcon) {
            visibility = View.VISIBLE
        }

        with(inputId) {
            hint = LangSet["username"]
        }
        with(inputPassword) {
            hint = LangSet["password"]
        }
        with(etLanguage) {
            hint = LangSet["native_language"]
        }
        with(tvNoticeNativeLanguage) {
            text = LangSet["select_native_lang_guide_2"]
        }
        // Each pair maps the typed text to an action and hands it to setIntent
        val idChanged = SignUpAction::IdChanged to this@SignUpByPhone::setIntent
        // Every edit sends the whole current text rather than a change, so the view model always
        // receives the field's latest value.
        inputId.editText?.doAfterTextChanged { text ->
            idChanged.second(idChanged.first(text.toString()))
        }
        val passwordChanged = SignUpAction::PasswordChanged to this@SignUpByPhone::setIntent
        inputPassword.editText?.doAfterTextChanged { text ->
            passwordChanged.second(passwordChanged.first(text.toString()))
        }

        with(layoutAgreeTerms) {
            tvAgreeAll.text = LangSet["terms_agree_all"]
            tvServiceTerms.text = LangSet["terms_agree_service"]
            tvPrivacyTerms.text = LangSet["terms_agree_privacy"]
            // The optional privacy, third-party and age rows are hidden, and the four checkboxes
            // wired below are the only ones that send intents.
            cbPrivacyOptional.visibility = View.GONE
            tvPrivacyOptional.visibility = View.GONE
            tvPrivacyOptionalDetail.visibility = View.GONE
            cbThird.visibility = View.GONE
            tvThird.visibility = View.GONE
            cbAge.visibility = View.GONE
            tvAge.visibility = View.GONE
            tvMarketingTerms.text = LangSet["terms_agree_mkt"]

            with(tvShowServiceTerms) {
                text = LangSet["long_detail_view"]
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    setIntent(SignUpAction.ServiceTermsClick)
                }
            }

            with(tvShowPrivacyTerms) {
                text = LangSet["long_detail_view"]
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    setIntent(SignUpAction.PrivacyTermsClick)
                }
            }

            // Checked-change listeners fire whenever the checked state changes, including changes
            // made from code, not only on user taps.
            cbAgreeAll.setOnCheckedChangeListener { _, isChecked ->
                setIntent(SignUpAction.AgreeAllChanged(isChecked))
            }
            cbAgreeService.setOnCheckedChangeListener { _, isChecked ->
                setIntent(SignUpAction.AgreeServiceChanged(isChecked))
            }
            cbAgreePrivacy.setOnCheckedChangeListener { _, isChecked ->
                setIntent(SignUpAction.AgreePrivacyChanged(isChecked))
            }
            cbAgreeMarketing.setOnCheckedChangeListener { _, isChecked ->
                setIntent(SignUpAction.AgreeMarketingChanged(isChecked))
            }
        }

        with(layoutSignupButton.btnSignUp) {
            text = LangSet["signup"]
            setOnClickListener {
                setIntent(SignUpAction.SignUpClick)
            }
        }

        // While the sign-up button is not VISIBLE, which the KeyboardChecker callback below sets
        // while the keyboard is reported open, any focus change on the language field first hides
        // the keyboard. The field then opens the dropdown on focus and closes it on blur.
        etLanguage.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                val isHidden = layoutSignupButton.root.visibility != View.VISIBLE

                if (isHidden) {
                    hideKeyboard()
                }

                if (hasFocus) {
                    actLanguage.showDropDown()
                } else {
                    actLanguage.dismissDropDown()
                }
            }

        // The checker gets the view lifecycle, so its callback is tied to this view rather than to
        // the fragment instance.
        KeyboardChecker(
            window = requireActivity().window,
            lifecycle = viewLifecycleOwner.lifecycle
        ) {
            // Example: the keyboard opens while the button is VISIBLE, so it becomes GONE. A
            // second open report while it is GONE makes isVisible false, so it becomes INVISIBLE.
            // A closed report always restores VISIBLE.
            layoutSignupButton.root.visibility = if (it) {
                if (layoutSignupButton.root.isVisible) {
                    View.GONE
                } else {
                    View.INVISIBLE
                }
            } else {
                View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView attaches any listeners. A recreated fragment dispatches Init again
        // with the same arguments.
        dispatchIntent(SignUpAction.Init(args.countryCode, args.phoneNumber))
    }

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    override val viewModel: SignUpViewModel by viewModels()

    override fun handleEffect(effect: SignUpEffect) {
        when (effect) {
            SignUpEffect.PopBack -> {
                navigateUp()
            }
            is SignUpEffect.NavigateToDestination -> {
                navigate(effect.navDirection, defaultNavOptions())
            }
            is SignUpEffect.NavigateToRoute -> {
                navigate(effect.route, defaultNavOptions())
            }
            // Home and login both target auth_graph and differ only in the boolean passed to
            // navigateToRoute.
            SignUpEffect.NavigateToHome -> {
                navigateToRoute(R.id.auth_graph, true)
            }
            SignUpEffect.NavigateToLogin -> {
                navigateToRoute(R.id.auth_graph, false)
            }
            is SignUpEffect.EventBusResult -> {
                // The result is posted before Close, so subscribers see the result code before the
                // close event.
                eventBus.post(EventBusEvent.Auth.Result(effect.resultCode))
                eventBus.post(EventBusEvent.Auth.Close)
            }
        }
    }

    /**
     * Only the enabled flag is rendered from state; field text and checkbox states are never
     * written back from it.
     */
    override fun processState(state: SignUpState) = withBinding {
        layoutSignupButton.btnSignUp.isEnabled = state.isSignUpEnabled
    }
}
