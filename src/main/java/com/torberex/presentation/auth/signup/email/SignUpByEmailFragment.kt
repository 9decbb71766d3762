/*
 * Runs the email sign-up screen: it gathers email, username, password, native language and term
 * agreements, and sends each user edit to SignUpViewModel as an intent. The data goes around a
 * loop. onCreate seeds the view model with the navigation argument. initView adds the listeners
 * once per view. processState rewrites every widget from each new state, and processEffect handles
 * one-time navigation and event-bus publishing. Writes made in processState can feed back into the
 * loop, because the text watchers and the checked listeners also react to changes made in code.
 */
package com.torberex.presentation.auth.signup.email

import com.torberex.core.mvi.MVIFragment
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.adapter.NativeLanguageAdapter
import com.torberex.presentation.auth.databinding.FragmentSignUpByEmailBinding
import com.torberex.presentation.auth.signup.SignUpEffect
import com.torberex.presentation.auth.signup.SignUpIntent
import com.torberex.presentation.auth.signup.SignUpState
import com.torberex.presentation.auth.signup.SignUpViewModel
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.restartApp
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The annotation names MVIFragment as the base of Hilt_SignUpByEmailFragment. The type arguments
 * passed to that base set the binding, intent, state and effect types used by initView,
 * processState and processEffect.
 */
@AndroidEntryPoint(MVIFragment::class)
class SignUpByEmailFragment :
    Hilt_SignUpByEmailFragment<FragmentSignUpByEmailBinding, SignUpIntent, SignUpState, SignUpEffect>(
        FragmentSignUpByEmailBinding::inflate
    ) {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * but not the fragment.
     */
    override val viewModel: SignUpViewModel by viewModels()

    /**
     * Filled by Hilt injection and read only in processEffect.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Replaced on every processState call. The item-click listener reads this field when a click
     * happens, so it always resolves positions against the newest adapter.
     */
    private lateinit var nativeLanguageAdapter: NativeLanguageAdapter
    private val args: SignUpByEmailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.item.let {
            // Setup is sent from onCreate rather than initView, so it is issued once for each
            // fragment instance and not again each time the view is rebuilt.
            setInitialIntent(SignUpIntent.Setup(it))
        }
    }

    /**
     * Text comes from LangSet lookups by key. The listeners do not change widgets directly: each
     * one only sends an intent, and the visible result comes back through processState.
     */
    override fun initView() {
        binding.apply {
            toolbar.apply {
                title = LangSet["signup"]
                setNavigationOnClickListener { navPopBack() }
            }

            inputEmail.apply {
                hint = LangSet["email"]
                editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // onTextChanged fires on every keystroke and also when processState sets
                        // the text, so each change becomes an EmailChanged intent. A null sequence
                        // is skipped.
                        s?.toString()?.let { setIntent(SignUpIntent.EmailChanged(it)) }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }
            inputId.apply {
                hint = LangSet["username"]
                editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Same forwarding as the email field, sent as IdChanged.
                        s?.toString()?.let { setIntent(SignUpIntent.IdChanged(it)) }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }
            inputPassword.apply {
                hint = LangSet["password"]
                editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Same forwarding as the email field, sent as PasswordChanged.
                        s?.toString()?.let { setIntent(SignUpIntent.PasswordChanged(it)) }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }

            inputNativeLanguage.hint = LangSet["native_language"]
            tvNativeLanguageDesc.text = LangSet["select_native_lang_guide_2"]

            layoutTerms.apply {
                tvServiceDetail.apply {
                    text = LangSet["long_detail_view"]
                    // OR-ing in the underline flag keeps the paint flags already set on the view.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { setIntent(SignUpIntent.ServiceTermsClicked) }
                }
                tvPrivacyDetail.apply {
                    text = LangSet["long_detail_view"]
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { setIntent(SignUpIntent.PrivacyTermsClicked) }
                }
                tvPrivacyOptionalDetail.apply {
                    text = LangSet["long_detail_view"]
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { setIntent(SignUpIntent.OptionalPrivacyTermsClicked) }
                }
                tvEventDetail.apply {
                    text = LangSet["long_detail_view"]
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { setIntent(SignUpIntent.EventTermsClicked) }
                }

                // The listener fires for taps and also when processState sets a different
                // isChecked value, so state changes send an AllowAllChanged intent back with the
                // same value.
                cbAll.setOnCheckedChangeListener { _, isChecked ->
                    setIntent(SignUpIntent.AllowAllChanged(isChecked))
                }
                tvAll.apply {
                    text = LangSet["terms_agree_all"]
                    // Tapping the label does not flip the box here. It sends a toggle intent, and
                    // the box changes only when the new state arrives.
                    setOnClickListener { setIntent(SignUpIntent.ToggleCbAll) }
                }

                // Same pattern as cbAll: checked changes become AllowServiceChanged and the label
                // sends a toggle intent.
                cbService.setOnCheckedChangeListener { _, isChecked ->
                    setIntent(SignUpIntent.AllowServiceChanged(isChecked))
                }
                tvService.apply {
                    text = LangSet["flt_join_serviceagree_txt"]
                    setOnClickListener { setIntent(SignUpIntent.ToggleCbService) }
                }

                cbPrivacy.setOnCheckedChangeListener { _, isChecked ->
                    setIntent(SignUpIntent.AllowPrivacyChanged(isChecked))
                }
                tvPrivacy.apply {
                    text = LangSet["flt_join_privacyagree_txt"]
                    setOnClickListener { setIntent(SignUpIntent.ToggleCbPrivacy) }
                }

                cbPrivacyOptional.setOnCheckedChangeListener { _, isChecked ->
                    setIntent(SignUpIntent.AllowPrivacyOptionalChanged(isChecked))
                }
                tvPrivacyOptional.apply {
                    text = LangSet["flit_join_privacyagree3_txt"]
                    setOnClickListener { setIntent(SignUpIntent.ToggleCbPrivacyOptional) }
                }

                cbAge.setOnCheckedChangeListener { _, isChecked ->
                    setIntent(SignUpIntent.AllowAgeChanged(isChecked))
                }
                tvAge.apply {
                    text = LangSet["flt_join_ageagree2_txt"]
                    setOnClickListener { setIntent(SignUpIntent.ToggleCbAge) }
                }

                cbEvent.setOnCheckedChangeListener { _, isChecked ->
                    setIntent(SignUpIntent.AllowEventChanged(isChecked))
                }
                tvEvent.apply {
                    text = LangSet["flt_join_eventagree_txt"]
                    setOnClickListener { setIntent(SignUpIntent.ToggleCbEvent) }
                }
            }

            // Tapping only sends SignUpClicked. Whether the button can be tapped depends on
            // enableSignUp in processState.
            layoutSignupButton.btnSignUp.apply {
                text = LangSet["signup"]
                setOnClickListener { setIntent(SignUpIntent.SignUpClicked) }
            }

            // Runs on both gaining and losing focus. A hidden sign-up button means the keyboard is
            // open (see below), so the keyboard is closed to leave room for the dropdown.
            inputNativeLanguage.editText?.setOnFocusChangeListener { _, hasFocus ->
                if (!layoutSignupButton.root.isVisible) {
                    // hideKeyboard runs before the dropdown opens, so the keyboard is closed while
                    // the list shows.
                    hideKeyboard()
                }

                // The dropdown opens only when focus is gained while the field is on screen.
                // Otherwise it is closed, so it is not left floating over a hidden view.
                if (hasFocus && autoCompleteTextView.isShown) {
                    autoCompleteTextView.showDropDown()
                } else {
                    autoCompleteTextView.dismissDropDown()
                }
            }

            // Hide the sign-up button while the soft keyboard is open
            KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
                // The callback argument is true while the keyboard is open, so the button shows
                // only when the keyboard is closed. Because the checker is bound to the view
                // lifecycle, it stops with the view.
                layoutSignupButton.root.isVisible = !it
            }
        }
    }

    /**
     * Called for each new state and rewrites every bound widget, including a new adapter each
     * time.
     */
    override fun processState(state: SignUpState) {
        // A format error takes priority over an already-exists message. Example: emailErrorMessage
        // null and emailExistMessage "taken" shows "taken"; if both are set, only the format error
        // shows.
        val emailError = state.emailErrorMessage ?: state.emailExistMessage
        val idError = state.idErrorMessage ?: state.idExistMessage

        binding.apply {
            inputEmail.apply {
                setTextIfNewWithSelection(state.email)
                error = emailError
                // A null or blank message turns the error off, which also removes the space
                // reserved for it under the field.
                isErrorEnabled = !emailError.isNullOrBlank()
            }
            inputId.apply {
                setTextIfNewWithSelection(state.id)
                error = idError
                isErrorEnabled = !idError.isNullOrBlank()
            }
            inputPassword.apply {
                setTextIfNewWithSelection(state.password)
                error = state.passwordErrorMessage
                isErrorEnabled = !state.passwordErrorMessage.isNullOrBlank()
            }

            // The dropdown lists each language's local name, and the isLayoutRtl result is passed
            // to the adapter.
            nativeLanguageAdapter = NativeLanguageAdapter(
                requireContext(),
                state.nativeLanguageList.map { it.local },
                isLayoutRtl()
            )

            (inputNativeLanguage.editText as? AutoCompleteTextView)?.apply {
                setAdapter(nativeLanguageAdapter)

                // Passing false sets the text without filtering the list. The field shows the
                // selected language's origin name, or empty text when nothing is selected.
                setText(state.selectedLanguage?.origin ?: "", false)
                // The clicked position is read from the current adapter. A null item sends no
                // intent; otherwise NativeLanguageSelected carries the adapter's item.
                setOnItemClickListener { _, _, position, _ ->
                    nativeLanguageAdapter.getItem(position)?.let {
                        setIntent(SignUpIntent.NativeLanguageSelected(it))
                    }
                }
            }

            layoutTerms.apply {
                // Each assignment that changes a box's state fires that box's listener from
                // initView, which sends the matching Allow intent.
                cbAll.isChecked = state.isAllowAllTerms
                cbService.isChecked = state.isAllowServiceTerms
                cbPrivacy.isChecked = state.isAllowPrivacyTerms
                cbPrivacyOptional.isChecked = state.isAllowPrivacyOptionalTerms
                cbAge.isChecked = state.isAllowAgeTerms
                cbEvent.isChecked = state.isAllowEventPush
            }

            layoutSignupButton.btnSignUp.isEnabled = state.enableSignUp

            // The loading indicator is gone whenever visibleProgressBar is false.
            pbLoading.isGone = !state.visibleProgressBar
        }
    }

    /**
     * Effects are handled as they arrive and are not redrawn from state.
     */
    override fun processEffect(effect: SignUpEffect) {
        when (effect) {
            is SignUpEffect.NavigateTerms -> {
                // Opens the terms destination from the effect's value using the shared move-in/out
                // animation options.
                deepLink(effect.value, moveInOutOption)
            }

            // With inclusive false, the back stack returns to the auth destination and keeps it.
            SignUpEffect.NavigateSignIn -> navPopBack(R.id.auth, inclusive = false)

            SignUpEffect.NavigateSplash -> restartApp()

            SignUpEffect.SignUpComplete -> {
                // With inclusive true, the auth destination itself is removed too.
                navPopBack(R.id.auth, inclusive = true)
            }

            is SignUpEffect.PublishSignUpEvent -> {
                // Two events are published in order: the sign-up event carrying the effect's
                // value, then a sign-in event with no data.
                eventBus.publishEvent(Event.Auth.SignUpEvent(effect.value))
                eventBus.publishEvent(Event.Auth.SignInEvent)
            }
        }
    }
}
