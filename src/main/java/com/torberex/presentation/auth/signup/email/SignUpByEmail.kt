/*
 * Runs the email sign-up screen as an MVI fragment: initView sets localized labels and wires each
 * input, terms checkbox and detail link to dispatch a SignUpAction to SignUpViewModel, and
 * processState redraws the language dropdown and sign-up button from each SignUpState. onCreate
 * sends a Start action carrying the email from the navigation arguments. One-off SignUpEffects
 * come back through handleEffect, which turns them into navigation calls or event bus posts.
 * Whether the sign-up button bar is visible follows the keyboard, and that visibility also steers
 * focus and keyboard hiding around the language field.
 */
package com.torberex.presentation.auth.signup.email

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.auth.signup.SignUpAction
import com.torberex.presentation.auth.signup.SignUpEffect
import com.torberex.presentation.auth.signup.SignUpState
import com.torberex.presentation.auth.signup.SignUpViewModel
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.applyValidation
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navOptions
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.popBackStack
import com.torberex.presentation.common.ext.popTo
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import config.ServiceFlags
import dagger.hilt.android.AndroidEntryPoint
import databinding.SignUpEmailBinding
import kotlinx.coroutines.s1
import kotlinx.coroutines.t1
import navigation.Route
import javax.inject.Inject

@AndroidEntryPoint
@s1
@t1
class SignUpByEmail :
    MVIFragment<SignUpEmailBinding, SignUpAction, SignUpState, SignUpEffect>(
        SignUpEmailBinding::inflate
    ) {

    /**
     * Filled from the navigation arguments of this destination; args.email is read in onCreate.
     */
    private val args: SignUpByEmailArgs by navArgs()
    override val viewModel: SignUpViewModel by viewModels()
    /**
     * Evaluated once when the fragment is constructed, so a later LangSet change does not update
     * it.
     */
    override val title: String = LangSet["signup"]

    @Inject
    lateinit var eventBus: EventBus

    override fun initView() = withBinding {
        emailLayout.hint = LangSet["email"]
        idLayout.hint = LangSet["username"]
        PasswordLayout.hint = LangSet["password"]
        nativeSpinnerLayout.hint = LangSet["native_language"]
        emailDesc.text = LangSet["select_native_lang_guide_2"]

        // Each layout gets its action constructor paired with dispatch; id and password repeat the
        // pattern with IdInput and PasswordInput.
        emailLayout.applyValidation(SignUpAction::EmailInput to ::dispatch)

        idLayout.applyValidation(SignUpAction::IdInput to ::dispatch)

        PasswordLayout.applyValidation(SignUpAction::PasswordInput to ::dispatch)

        termsLayout.run {

            textDetailEmail.run {
                text = LangSet["long_detail_view"]
                // The OR adds the underline while keeping any flags already set; a plain
                // assignment would drop them.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener { dispatch(SignUpAction.ShowEmailDetail) }
            }

            textDetailId.run {
                text = LangSet["long_detail_view"]
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener { dispatch(SignUpAction.ShowIdDetail) }
            }

            textDetailPassword.run {
                text = LangSet["long_detail_view"]
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener { dispatch(SignUpAction.ShowPasswordDetail) }
                // Only the password detail link is hidden when ServiceFlags.isEnabled() is true;
                // the email and id links stay visible.
                isVisible = !ServiceFlags.isEnabled()
            }

            // The handler only reports the new value; processState sets no checkbox, so any link
            // to the other boxes is up to the view model.
            checkBoxTermsAll.setOnCheckedChangeListener { _, isChecked ->
                dispatch(SignUpAction.AllTermsChanged(isChecked))
            }
            textAllTerms.run {
                text = LangSet["terms_agree_all"]
                setOnClickListener { dispatch(SignUpAction.ShowAllTerms) }
            }

            checkBoxTermsServiceTerms.setOnCheckedChangeListener { _, isChecked ->
                dispatch(SignUpAction.ServiceTermsChanged(isChecked))
            }
            textTermsServiceTerms.run {
                // The label key depends on ServiceFlags.isEnabled(); the privacy and marketing
                // labels below follow the same switch.
                text =
                    if (!ServiceFlags.isEnabled()) LangSet["flt_join_serviceagree_txt"] else LangSet["terms_agree_service"]
                setOnClickListener { dispatch(SignUpAction.ShowServiceTerms) }
            }

            checkBoxTermsPrivacyTerms.setOnCheckedChangeListener { _, isChecked ->
                dispatch(SignUpAction.PrivacyTermsChanged(isChecked))
            }
            textTermsPrivacyTerms.run {
                text =
                    if (!ServiceFlags.isEnabled()) LangSet["flt_join_privacyagree_txt"] else LangSet["terms_agree_privacy"]
                setOnClickListener { dispatch(SignUpAction.ShowPrivacyTerms) }
            }

            // Option3, Option2 and age, each checkbox with its label, are shown only when
            // ServiceFlags.isEnabled() is false, so with the flag on their actions can't be sent
            // from this screen.
            checkBoxTermsOption3Terms.run {
                setOnCheckedChangeListener { _, isChecked ->
                    dispatch(SignUpAction.Option3Changed(isChecked))
                }
                isVisible = !ServiceFlags.isEnabled()
            }
            textTermsOption3Terms.run {
                text = LangSet["flit_join_privacyagree3_txt"]
                setOnClickListener { dispatch(SignUpAction.ShowOption3Terms) }
                isVisible = !ServiceFlags.isEnabled()
            }

            checkBoxTermsOption2Terms.run {
                setOnCheckedChangeListener { _, isChecked ->
                    dispatch(SignUpAction.Option2Changed(isChecked))
                }
                isVisible = !ServiceFlags.isEnabled()
            }
            textTermsOption2Terms.run {
                text = LangSet["flt_join_privacyagree2_txt"]
                setOnClickListener { dispatch(SignUpAction.ShowOption2Terms) }
                isVisible = !ServiceFlags.isEnabled()
            }

            checkBoxTermsAgeTerms.run {
                isVisible = !ServiceFlags.isEnabled()
                setOnCheckedChangeListener { _, isChecked ->
                    dispatch(SignUpAction.AgeChanged(isChecked))
                }
            }
            textTermsAgeTerms.run {
                text = LangSet["flt_join_ageagree2_txt"]
                setOnClickListener { dispatch(SignUpAction.ShowAgeTerms) }
                isVisible = !ServiceFlags.isEnabled()
            }

            checkBoxTermsMarketingTerms.setOnCheckedChangeListener { _, isChecked ->
                dispatch(SignUpAction.MarketingChanged(isChecked))
            }
            textTermsMarketingTerms.run {
                text =
                    if (!ServiceFlags.isEnabled()) LangSet["flt_join_eventagree_txt"] else LangSet["terms_agree_mkt"]
                setOnClickListener { dispatch(SignUpAction.ShowMarketingTerms) }
            }
        }

        signupButtonLayout.btnSignupButton.run {
            text = LangSet["signup"]
            setOnClickListener {
                dispatch(SignUpAction.SignUp)
            }
        }

        // If the button bar is hidden, which KeyboardChecker does while the keyboard is shown, the
        // keyboard is hidden on any focus change. Then gaining focus opens the dropdown and losing
        // it closes it.
        nativeSpinnerLayout.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!signupButtonLayout.root.isVisible) {
                hideKeyboard()
            }
            if (hasFocus) {
                editSpinner.showDropDown()
            } else {
                editSpinner.dismissDropDown()
            }
        }

        // Tied to the view lifecycle; isOriginalPosition true shows the button bar, false hides
        // it.
        KeyboardChecker(
            requireActivity().window,
            viewLifecycleOwner.lifecycle
        ) { isOriginalPosition ->
            signupButtonLayout.root.isVisible = isOriginalPosition
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent in onCreate rather than initView, so it goes once per fragment instance and not
        // again each time the view is recreated.
        sendAction(SignUpAction.Start(args.email))
    }

    override fun handleEffect(effect: SignUpEffect) {
        when (effect) {
            is SignUpEffect.NavigateTo -> {
                // NavigateTo carries a route and NavigateToTerms an action; both use the default
                // navOptions().
                navigate(effect.route, navOptions())
            }

            is SignUpEffect.NavigateToTerms -> {
                navigate(effect.action, navOptions())
            }

            SignUpEffect.NavigateToLogin -> {
                // Differs from NavigateToLoginClear only in the second argument, false here and
                // true there.
                popTo(Route.Id.LOGIN, false)
            }

            SignUpEffect.NavigateBack -> {
                popBackStack()
            }

            SignUpEffect.NavigateToLoginClear -> {
                popTo(Route.Id.LOGIN, true)
            }

            is SignUpEffect.ShowMessage -> {
                // The message is posted first and Dismiss right after, in that order.
                eventBus.post(EventBusEvent.Ui.ShowMessage(effect.message))
                eventBus.post(EventBusEvent.Ui.Dismiss)
            }
        }
    }

    override fun processState(state: SignUpState) = withBinding {
        // A new adapter is set on every state, even when the list is unchanged; an empty list
        // leaves the dropdown empty.
        state.autoCompletes.let { autoComplete ->
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                autoComplete
            )
            editSpinner.setAdapter(adapter)
        }

        // getOrNull makes an out-of-range index a no-op: with three entries, nativeLang -1 or 5
        // leaves the field text as it was.
        state.autoCompletes.getOrNull(state.nativeLang)?.let { selected ->
            editSpinner.setText(selected)
        }

        // The button is enabled only while the view model reports canSignUp.
        signupButtonLayout.btnSignupButton.isEnabled = state.canSignUp

        // Runs only while the button bar is hidden and some entry is selected: index 0 or more
        // refocuses the field and closes the dropdown, while -1 skips both.
        if (!signupButtonLayout.root.isVisible && state.selectedAutoCompleteIdx >= 0) {
            nativeSpinnerLayout.editText?.requestFocus()
            editSpinner.dismissDropDown()
        }
    }
}
