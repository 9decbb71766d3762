/*
 * Runs the phone sign-up screen as an MVI loop. In onCreate, the navigation arguments are handed
 * to the view model as a Setup intent. initView fills localized labels and wires every input and
 * click to setIntent. processState writes each new SignUpState back into the views, and
 * processEffect carries out one-off navigation, app restart or event publishing. The fields,
 * checkboxes and language dropdown therefore always show what the state says, not what the user
 * last touched.
 */
package com.torberex.presentation.auth.signup.phone

import com.torberex.core.mvi.MVIFragment
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.adapter.NativeLanguageAdapter
import com.torberex.presentation.auth.databinding.FragmentSignUpByPhoneBinding
import com.torberex.presentation.auth.signup.SignUpEffect
import com.torberex.presentation.auth.signup.SignUpIntent
import com.torberex.presentation.auth.signup.SignUpState
import com.torberex.presentation.auth.signup.SignUpViewModel
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.dispatchIntentOnTextChanged
import com.torberex.presentation.common.ext.getActivityLayoutDirection
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.restartApp
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
internal class SignUpByPhoneFragment :
    Hilt_SignUpByPhoneFragment<FragmentSignUpByPhoneBinding, SignUpIntent, SignUpState, SignUpEffect>(
        FragmentSignUpByPhoneBinding::inflate
    ) {

    /**
     * Used only in processEffect, to publish auth events to other screens.
     */
    @Inject
    lateinit var eventBus: EventBus

    private val args by navArgs<SignUpByPhoneFragmentArgs>()
    override val viewModel by viewModels<SignUpViewModel>()
    /**
     * Reassigned on every processState call, so the dropdown item-click listener always reads from
     * the adapter built for the latest state.
     */
    private lateinit var nativeLanguageAdapter: NativeLanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the view model with the sign type item and verification result before any view
        // exists, so the first rendered state already reflects them.
        setInitialIntent(SignUpIntent.Setup(args.item, args.verifyResult))
    }

    override fun initView() {
        with(binding) {
            toolbar.apply {
                title = LangSet["signup"]
                setNavigationOnClickListener { navPopBack() }
            }
            ivIcon.isVisible = true
            inputId.apply {
                hint = LangSet["username"]
                // Every keystroke becomes an IdChanged intent, and processState writes the id back
                // through setTextIfNewWithSelection, so the text makes a round trip through the
                // view model.
                dispatchIntentOnTextChanged(SignUpIntent::IdChanged to ::setIntent)
            }
            inputPassword.apply {
                hint = LangSet["password"]
                dispatchIntentOnTextChanged(SignUpIntent::PasswordChanged to ::setIntent)
            }
            inputNativeLanguage.apply {
                hint = LangSet["native_language"]
                // Matches the dropdown field to the activity's layout direction, so right-to-left
                // locales align the same way as the rest of the screen.
                layoutDirection = getActivityLayoutDirection()
            }
            tvNativeLanguageDesc.text = LangSet["select_native_lang_guide_2"]
            layoutTerms.apply {
                tvAll.text = LangSet["terms_agree_all"]
                tvService.text = LangSet["flt_join_serviceagree_txt"]
                tvPrivacy.text = LangSet["flt_join_privacyagree3_txt"]
                // Only the all, service, privacy and event checkboxes stay visible, while the
                // optional privacy and age rows are hidden.
                cbPrivacyOptional.isVisible = false
                tvPrivacyOptional.isVisible = false
                tvPrivacyOptionalDetail.isVisible = false
                cbAge.isVisible = false
                tvAge.isVisible = false
                tvEvent.text = LangSet["flt_join_eventagree_txt"]
                tvServiceDetail.apply {
                    text = LangSet["long_detail_view"]
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { setIntent(SignUpIntent.ServiceTermsClicked) }
                }
                tvPrivacyDetail.apply {
                    text = LangSet["long_detail_view"]
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { setIntent(SignUpIntent.PrivacyTermsClicked) }
                }
                // CompoundButton fires this listener whenever isChecked actually changes,
                // including when processState sets it. For example, a state with isAllowAllTerms
                // true while cbAll is unchecked dispatches AllowAllChanged(true) again. Setting
                // the same value fires nothing.
                cbAll.setOnCheckedChangeListener { _, checked -> setIntent(SignUpIntent.AllowAllChanged(checked)) }
                cbService.setOnCheckedChangeListener { _, checked ->
                    setIntent(
                        SignUpIntent.AllowServiceChanged(
                            checked
                        )
                    )
                }
                cbPrivacy.setOnCheckedChangeListener { _, checked ->
                    setIntent(
                        SignUpIntent.AllowPrivacyChanged(
                            checked
                        )
                    )
                }
                cbEvent.setOnCheckedChangeListener { _, checked ->
                    setIntent(
                        SignUpIntent.AllowEventChanged(
                            checked
                        )
                    )
                }
            }
            layoutSignupButton.btnSignUp.apply {
                text = LangSet["signup"]
                setOnClickListener { setIntent(SignUpIntent.SignUpClicked) }
            }

            // The sign-up button layout is gone only while the KeyboardChecker callback below
            // reports the keyboard as visible. So focusing the language field in that state hides
            // the keyboard first.
            inputNativeLanguage.editText?.setOnFocusChangeListener { _, hasFocus ->
                if (layoutSignupButton.root.isVisible.not()) {
                    hideKeyboard()
                }

                // The dropdown opens only when focus is gained while the field is actually on
                // screen; otherwise any open dropdown is closed.
                if (hasFocus && autoCompleteTextView.isShown) {
                    autoCompleteTextView.showDropDown()
                } else {
                    autoCompleteTextView.dismissDropDown()
                }

            }

            // Hide the sign-up button while the soft keyboard is shown
            KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) { isVisible ->
                layoutSignupButton.root.visibility = if (isVisible) View.GONE else View.VISIBLE
            }
        }
    }

    override fun processState(state: SignUpState) {
        with(binding) {
            ivIcon.setImageResource(state.signType.icon)
            (state.idErrorMessage ?: state.idExistMessage).let {
                inputId.setTextIfNewWithSelection(state.id)
                inputId.error = it
                inputId.isErrorEnabled = !it.isNullOrBlank()
            }
            inputPassword.setTextIfNewWithSelection(state.password)
            inputPassword.error = state.passwordErrorMessage
            inputPassword.isErrorEnabled = !state.passwordErrorMessage.isNullOrBlank()

            // Maps each language to its local name for display, with RTL taken from the current
            // layout.
            nativeLanguageAdapter = NativeLanguageAdapter(
                requireContext(),
                state.nativeLanguageList.map { it.local },
                isLayoutRtl()
            )

            (inputNativeLanguage.editText as? AutoCompleteTextView)?.apply {
                setAdapter(nativeLanguageAdapter)
                // Passing false for filter sets the text without filtering the list or opening the
                // dropdown. With no selected language, the field is cleared.
                setText(state.selectedLanguage?.origin ?: "", false)
                // position indexes into the current adapter, and a null item dispatches nothing.
                setOnItemClickListener { _, _, position, _ ->
                    nativeLanguageAdapter.getItem(position)?.run {
                        setIntent(SignUpIntent.NativeLanguageSelected(this))
                    }
                }
            }

            layoutTerms.apply {
                cbAll.isChecked = state.isAllowAllTerms
                cbService.isChecked = state.isAllowServiceTerms
                cbPrivacy.isChecked = state.isAllowPrivacyTerms
                cbEvent.isChecked = state.isAllowEventPush
            }
            // The view model decides when sign-up is allowed. The fragment only mirrors
            // enableSignUp.
            layoutSignupButton.btnSignUp.isEnabled = state.enableSignUp

            // The progress bar stays visible only while visibleProgressBar is true.
            pbLoading.isGone = state.visibleProgressBar.not()
        }
    }

    override fun processEffect(effect: SignUpEffect) {
        when (effect) {
            is SignUpEffect.NavigateTerms -> {
                // The terms screen is opened by deep link with the in/out transition options,
                // rather than through this fragment's own navigation graph.
                deepLink(effect.value, moveInOutOption)
            }
            SignUpEffect.NavigateSignIn -> {
                // Pops the back stack to the auth destination. This branch and SignUpComplete
                // differ only in the boolean passed to navPopBack.
                navPopBack(R.id.auth, false)
            }
            SignUpEffect.NavigateSplash -> {
                // Restarts the whole app instead of navigating within the current stack.
                restartApp()
            }
            SignUpEffect.SignUpComplete -> {
                navPopBack(R.id.auth, true)
            }
            is SignUpEffect.PublishSignUpEvent -> {
                // SignUpEvent carrying the effect value is published first, then SignInEvent, so
                // subscribers see both events in that order.
                eventBus.publishEvent(Event.Auth.SignUpEvent(effect.value))
                eventBus.publishEvent(Event.Auth.SignInEvent)
            }
        }
    }
}
