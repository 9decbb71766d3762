/*
 * Runs the sign-up screen for a social-account login. Text edits, checkbox changes, label taps and
 * button clicks become SignUpIntent values sent to SignUpViewModel. Each SignUpState it emits is
 * written back onto the views in processState. One-time SignUpEffect values are handled in
 * processEffect as navigation, an app restart or event-bus publications. A keyboard watcher hides
 * the sign-up button while the keyboard is open, and the native-language field's focus listener
 * reads that button's visibility as its keyboard-open signal.
 */
package com.torberex.presentation.auth.signup.sns

import com.torberex.core.mvi.MVIFragment
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.adapter.NativeLanguageAdapter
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
import com.torberex.presentation.auth.databinding.FragmentSignUpBySnsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class SignUpBySnsFragment :
    Hilt_SignUpBySnsFragment<FragmentSignUpBySnsBinding, SignUpIntent, SignUpState, SignUpEffect>(
        FragmentSignUpBySnsBinding::inflate
    ) {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes but is cleared when the fragment is destroyed.
     */
    override val viewModel: SignUpViewModel by viewModels()

    /**
     * Only args.item is read, and only to build the Setup intent in onCreate.
     */
    private val args: SignUpBySnsFragmentArgs by navArgs()

    /**
     * Used only in processEffect, to publish auth events after sign-up.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Reassigned on every processState call. The item-click listener reads this field when a click
     * happens, so positions resolve against the latest language list.
     */
    private lateinit var nativeLanguageAdapter: NativeLanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent from onCreate rather than initView, so a fragment whose view is destroyed and
        // rebuilt (for example on returning from the back stack) does not set up again.
        setInitialIntent(SignUpIntent.Setup(args.item))
    }

    override fun initView(): Unit = binding.run {
        toolbar.apply {
            title = LangSet.get("signup")
            setNavigationOnClickListener {
                navPopBack()
            }
        }
        ivIcon.visibility = View.VISIBLE
        inputId.apply {
            hint = LangSet.get("username")
            // Each change sends the whole current text, not just the edited part. A null
            // CharSequence sends nothing.
            editText?.addTextChangedListener(
                onTextChanged = { s, _, _, _ ->
                    s?.toString()?.let { setIntent(SignUpIntent.IdChanged(it)) }
                }
            )
        }

        inputEmail.apply {
            hint = LangSet.get("email")
            editText?.addTextChangedListener(
                onTextChanged = { s, _, _, _ ->
                    s?.toString()?.let { setIntent(SignUpIntent.EmailChanged(it)) }
                }
            )
        }

        inputNativeLanguage.hint = LangSet.get("native_language")
        tvNativeLanguageDesc.text = LangSet.get("select_native_lang_guide_2")

        layoutTerms.apply {
            tvServiceDetail.apply {
                text = LangSet.get("long_detail_view")
                // OR-ing adds underlining while keeping the paint flags already set. Assigning the
                // flag alone would clear them.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    setIntent(SignUpIntent.ServiceTermsClicked)
                }
            }
            tvPrivacyDetail.apply {
                text = LangSet.get("long_detail_view")
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    setIntent(SignUpIntent.PrivacyTermsClicked)
                }
            }
            tvPrivacyOptionalDetail.apply {
                text = LangSet.get("long_detail_view")
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    setIntent(SignUpIntent.OptionalPrivacyTermsClicked)
                }
            }
            tvEventDetail.apply {
                text = LangSet.get("long_detail_view")
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    setIntent(SignUpIntent.EventTermsClicked)
                }
            }

            // CompoundButton calls this only when the checked value actually changes. That covers
            // user taps and also processState assigning a different value.
            cbAll.setOnCheckedChangeListener { _, b ->
                setIntent(SignUpIntent.AllowAllChanged(b))
            }
            // Tapping the label sends a toggle intent instead of flipping the box here. The view
            // model chooses the new value, and processState applies it.
            tvAll.apply {
                text = LangSet.get("terms_agree_all")
                setOnClickListener {
                    setIntent(SignUpIntent.ToggleCbAll)
                }
            }

            cbService.setOnCheckedChangeListener { _, b ->
                setIntent(SignUpIntent.AllowServiceChanged(b))
            }
            tvService.apply {
                text = LangSet.get("flt_join_serviceagree_txt")
                setOnClickListener {
                    setIntent(SignUpIntent.ToggleCbService)
                }
            }

            cbPrivacy.setOnCheckedChangeListener { _, b ->
                setIntent(SignUpIntent.AllowPrivacyChanged(b))
            }
            tvPrivacy.apply {
                text = LangSet.get("flt_join_privacyagree_txt")
                setOnClickListener {
                    setIntent(SignUpIntent.ToggleCbPrivacy)
                }
            }

            cbPrivacyOptional.setOnCheckedChangeListener { _, b ->
                setIntent(SignUpIntent.AllowPrivacyOptionalChanged(b))
            }
            tvPrivacyOptional.apply {
                text = LangSet.get("flit_join_privacyagree3_txt")
                setOnClickListener {
                    setIntent(SignUpIntent.ToggleCbPrivacyOptional)
                }
            }

            cbAge.setOnCheckedChangeListener { _, b ->
                setIntent(SignUpIntent.AllowAgeChanged(b))
            }
            tvAge.apply {
                text = LangSet.get("flt_join_ageagree2_txt")
                setOnClickListener {
                    setIntent(SignUpIntent.ToggleCbAge)
                }
            }

            cbEvent.setOnCheckedChangeListener { _, b ->
                setIntent(SignUpIntent.AllowEventChanged(b))
            }
            tvEvent.apply {
                text = LangSet.get("flt_join_eventagree_txt")
                setOnClickListener {
                    setIntent(SignUpIntent.ToggleCbEvent)
                }
            }
        }

        layoutSignupButton.btnSignUp.apply {
            text = LangSet.get("signup")
            setOnClickListener {
                setIntent(SignUpIntent.SignUpClicked)
            }
        }

        // A hidden sign-up button means KeyboardChecker reported the keyboard open. The keyboard
        // is then hidden on any focus change, whether focus is gained or lost.
        inputNativeLanguage.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (layoutSignupButton.root.visibility != View.VISIBLE) {
                hideKeyboard()
            }
            // The dropdown opens only while the field is focused and on screen, and is dismissed otherwise.
            if (hasFocus && autoCompleteTextView.isShown) {
                autoCompleteTextView.showDropDown()
            } else {
                autoCompleteTextView.dismissDropDown()
            }
        }

        // The instance is not stored. Its callback only toggles the sign-up button, which the
        // focus listener above uses as its keyboard-open signal.
        KeyboardChecker(
            requireActivity().window,
            viewLifecycleOwner.lifecycle
        ) { isOpened ->
            // Hide the sign-up button while the keyboard is open
            layoutSignupButton.root.isVisible = !isOpened
        }
    }

    override fun processState(state: SignUpState) = binding.run {
        // Only the icon depends on signType here. Other view content comes from the remaining
        // state fields.
        ivIcon.setImageResource(state.signType.icon)
        // The ID format error takes precedence over the ID exist message.
        val idMessage = state.idErrorMessage ?: state.idExistMessage
        inputId.apply {
            setTextIfNewWithSelection(state.id)
            error = idMessage
            // isNullOrBlank means a whitespace-only message is set as error but stays hidden. For
            // example, idErrorMessage null and idExistMessage " " leave the error disabled. The
            // email check below uses isNullOrEmpty, so there the same " " would enable the error.
            isErrorEnabled = !idMessage.isNullOrBlank()
        }

        // The email exist message takes precedence over the email format error.
        val emailError = state.emailExistMessage ?: state.emailErrorMessage
        inputEmail.apply {
            setTextIfNewWithSelection(state.email)
            error = emailError
            isErrorEnabled = !emailError.isNullOrEmpty()
        }

        // A new adapter is built on every state, even if the list is unchanged. It shows each
        // language's `local` value, while the field text below uses `origin`.
        nativeLanguageAdapter = NativeLanguageAdapter(
            requireContext(),
            state.nativeLanguageList.map { it.local },
            isLayoutRtl()
        )
        (inputNativeLanguage.editText as? AutoCompleteTextView)?.apply {
            setAdapter(nativeLanguageAdapter)

            // Passing false sets the text without filtering, so the dropdown is not narrowed to
            // the current text. A null selection clears the field.
            setText(state.selectedLanguage?.origin.orEmpty(), false)

            // A null item from getItem sends nothing. Otherwise the adapter's item at the tapped
            // position is sent.
            setOnItemClickListener { _, _, position, _ ->
                nativeLanguageAdapter.getItem(position)?.let {
                    setIntent(SignUpIntent.NativeLanguageSelected(it))
                }
            }
        }

        layoutTerms.apply {
            // These assignments fire the initView listeners only for values that differ from the
            // current box state. So a state change is echoed back as the matching Allow*Changed
            // intent.
            cbAll.isChecked = state.isAllowAllTerms
            cbService.isChecked = state.isAllowServiceTerms
            cbPrivacy.isChecked = state.isAllowPrivacyTerms
            cbPrivacyOptional.isChecked = state.isAllowPrivacyOptionalTerms
            cbAge.isChecked = state.isAllowAgeTerms
            cbEvent.isChecked = state.isAllowEventPush
        }

        // The view model's enableSignUp flag alone decides whether the button is enabled. None of
        // the checkbox values are combined here.
        layoutSignupButton.btnSignUp.isEnabled = state.enableSignUp

        // GONE removes these views from layout, so the views around them move up, unlike
        // INVISIBLE.
        pbLoading.visibility = if (state.visibleProgressBar) View.VISIBLE else View.GONE
        inputId.visibility = if (state.visibleId) View.VISIBLE else View.GONE
        inputEmail.visibility = if (state.isInputEmailVisible) View.VISIBLE else View.GONE
    }

    override fun processEffect(effect: SignUpEffect) {
        when (effect) {
            SignUpEffect.NavigateSignIn -> {
                // Pops back to the auth destination and keeps it on the stack. SignUpComplete
                // below also removes it.
                navPopBack(
                    destinationId = R.id.auth,
                    inclusive = false
                )
            }

            is SignUpEffect.NavigateTerms -> {
                // effect.value is passed as the deep-link target, together with the shared
                // moveInOutOption navigation options.
                deepLink(effect.value, moveInOutOption)
            }

            SignUpEffect.NavigateSplash -> {
                // Restarts the app rather than navigating within the back stack.
                restartApp()
            }

            SignUpEffect.SignUpComplete -> {
                // inclusive = true pops the auth destination itself as well, leaving the whole
                // sign-up flow behind.
                navPopBack(
                    destinationId = R.id.auth,
                    inclusive = true
                )
            }

            is SignUpEffect.PublishSignUpEvent -> {
                // The order is fixed: SignUpEvent with its payload is published first, then
                // SignInEvent.
                eventBus.publishEvent(Event.Auth.SignUpEvent(effect.value))
                eventBus.publishEvent(Event.Auth.SignInEvent)
            }
        }
    }
}
