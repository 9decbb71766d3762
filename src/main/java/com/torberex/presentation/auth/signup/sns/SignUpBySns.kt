/*
 * Runs the sign-up screen that collects a username, email and native language and shows the terms
 * checkboxes, sending every user input to SignUpViewModel as a SignUpAction. The view model
 * answers with SignUpState, which processState copies onto the checkboxes and the sign-up button.
 * It also sends one-off SignUpEffect values, which onEffect turns into navigation or event-bus
 * posts. onCreate sends Init with the email from the navigation arguments before any view exists,
 * and initView only sets texts and wires listeners. The keyboardShown flag is written by the
 * keyboard callback and read by processState, so both use the same rule for when the button shows.
 */
package com.torberex.presentation.auth.signup.sns

import android.graphics.Paint
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.auth.signup.SignUpAction
import com.torberex.presentation.auth.signup.SignUpAction.AgeChecked
import com.torberex.presentation.auth.signup.SignUpAction.AgeDetail
import com.torberex.presentation.auth.signup.SignUpAction.AllChecked
import com.torberex.presentation.auth.signup.SignUpAction.MarketingChecked
import com.torberex.presentation.auth.signup.SignUpAction.MarketingTerms
import com.torberex.presentation.auth.signup.SignUpAction.PrivacyChecked
import com.torberex.presentation.auth.signup.SignUpAction.PrivacyDetail
import com.torberex.presentation.auth.signup.SignUpAction.PrivacySecond
import com.torberex.presentation.auth.signup.SignUpAction.PrivacySecondChecked
import com.torberex.presentation.auth.signup.SignUpAction.PrivacyTerms
import com.torberex.presentation.auth.signup.SignUpAction.PrivacyThird
import com.torberex.presentation.auth.signup.SignUpAction.PrivacyThirdChecked
import com.torberex.presentation.auth.signup.SignUpAction.ServiceChecked
import com.torberex.presentation.auth.signup.SignUpAction.ServiceDetail
import com.torberex.presentation.auth.signup.SignUpAction.ServiceTerms
import com.torberex.presentation.auth.signup.SignUpAction.SignUp
import com.torberex.presentation.auth.signup.SignUpAction.ThirdPartyDetail
import com.torberex.presentation.auth.signup.SignUpAction.ToggleAll
import com.torberex.presentation.auth.signup.SignUpEffect
import com.torberex.presentation.auth.signup.SignUpEffect.Close
import com.torberex.presentation.auth.signup.SignUpEffect.NavigateTo
import com.torberex.presentation.auth.signup.SignUpEffect.NavigateWithArgs
import com.torberex.presentation.auth.signup.SignUpEffect.PopStack
import com.torberex.presentation.auth.signup.SignUpEffect.PopStackInclusive
import com.torberex.presentation.auth.signup.SignUpEffect.Result
import com.torberex.presentation.auth.signup.SignUpState
import com.torberex.presentation.auth.signup.SignUpViewModel
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateBack
import com.torberex.presentation.common.ext.navOptions
import com.torberex.presentation.common.ext.popBackStack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import region.Region
import navigation.NavGraph
import databinding.FragmentSignupSnsBinding

/**
 * Hilt fills eventBus when the fragment attaches, which is before onEffect can run.
 */
@AndroidEntryPoint
class SignUpBySns : MVIFragment<FragmentSignupSnsBinding, SignUpAction, SignUpState, SignUpEffect>(
    FragmentSignupSnsBinding::inflate
) {

    /**
     * Used only by onEffect, for the Result effect.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * navArgs reads the arguments bundle lazily, on the first access, which is the Init call in
     * onCreate.
     */
    private val args: SignUpBySnsArgs by navArgs()
    /**
     * viewModels() scopes the view model to this fragment, so its state outlives a recreated view.
     */
    override val viewModel: SignUpViewModel by viewModels()
    /**
     * Starts false, so a render that comes before any keyboard callback shows the button whenever
     * sign-up is available.
     */
    private var keyboardShown = false
    /**
     * Looked up once, when the fragment object is constructed.
     */
    override val title = LangSet.get("signup")

    /**
     * No state is read here; checkbox values and button visibility come only from processState.
     */
    override fun initView() = withBinding {
        ivIcon.isVisible = true

        inputId.hint = LangSet.get("username")
        inputEmail.hint = LangSet.get("email")
        inputNativeLanguage.hint = LangSet.get("native_language")
        tvNativeLanguageGuide.text = LangSet.get("select_native_lang_guide_2")

        // Pairs the SignUpAction::Username reference with sendAction; each edit builds the action
        // from the whole current text and sends it, so typing "ab" sends Username("a") and then
        // Username("ab").
        val usernameInput = SignUpAction::Username to this@SignUpBySns::sendAction
        // editText is nullable on the input layout; if it is null, no listener is attached and no
        // Username actions are sent.
        inputId.editText?.doAfterTextChanged { usernameInput.second(usernameInput.first(it.toString())) }
        val emailInput = SignUpAction::Email to this@SignUpBySns::sendAction
        inputEmail.editText?.doAfterTextChanged { emailInput.second(emailInput.first(it.toString())) }

        layoutTerms.apply {
            tvServiceDetail.apply {
                text = LangSet.get("long_detail_view")
                // OR-ing in the underline flag keeps every paint flag the view already had.
                paintFlags = Paint.UNDERLINE_TEXT_FLAG or paintFlags
                setOnClickListener { sendAction(ServiceDetail) }
            }
            tvPrivacyDetail.apply {
                text = LangSet.get("long_detail_view")
                paintFlags = Paint.UNDERLINE_TEXT_FLAG or paintFlags
                setOnClickListener { sendAction(PrivacyDetail) }
            }
            tvThirdDetail.apply {
                text = LangSet.get("long_detail_view")
                paintFlags = Paint.UNDERLINE_TEXT_FLAG or paintFlags
                setOnClickListener { sendAction(ThirdPartyDetail) }
                // Hidden in China; the same Region.isChina test hides the second and third privacy
                // rows and the age row below.
                isVisible = !Region.isChina()
            }
            // A checked-change listener fires on user taps and also when processState sets
            // isChecked to a different value, so a state push that flips a box sends that box's
            // action again. Setting the value a box already holds fires nothing.
            cbTermsAll.setOnCheckedChangeListener { _, isChecked ->
                sendAction(
                    AllChecked(
                        isChecked
                    )
                )
            }
            tvTermsAll.apply {
                text = LangSet.get("terms_agree_all")
                // The label sends ToggleAll with no value, leaving the view model to decide the
                // new state, while the checkbox itself sends an explicit AllChecked value.
                setOnClickListener { sendAction(ToggleAll) }
            }
            cbService.setOnCheckedChangeListener { _, isChecked ->
                sendAction(
                    ServiceChecked(
                        isChecked
                    )
                )
            }
            tvService.apply {
                // Outside China the flt_ service text is used; in China the terms_agree_service
                // text is used. The privacy and marketing labels follow the same split.
                text =
                    if (!Region.isChina()) LangSet.get("flt_join_serviceagree_txt") else LangSet.get(
                        "terms_agree_service"
                    )
                setOnClickListener { sendAction(ServiceTerms) }
            }
            cbPrivacy.setOnCheckedChangeListener { _, isChecked ->
                sendAction(
                    PrivacyChecked(
                        isChecked
                    )
                )
            }
            tvPrivacy.apply {
                text =
                    if (!Region.isChina()) LangSet.get("flt_join_privacyagree_txt") else LangSet.get(
                        "terms_agree_privacy"
                    )
                setOnClickListener { sendAction(PrivacyTerms) }
            }
            cbPrivacy3.apply {
                setOnCheckedChangeListener { _, isChecked ->
                    sendAction(
                        PrivacyThirdChecked(
                            isChecked
                        )
                    )
                }
                isVisible = !Region.isChina()
            }
            tvPrivacy3.apply {
                text = LangSet.get("flit_join_privacyagree3_txt")
                setOnClickListener { sendAction(PrivacyThird) }
                isVisible = !Region.isChina()
            }
            cbPrivacy2.apply {
                setOnCheckedChangeListener { _, isChecked ->
                    sendAction(
                        PrivacySecondChecked(
                            isChecked
                        )
                    )
                }
                isVisible = !Region.isChina()
            }

            tvPrivacy2.apply {
                text = LangSet.get("flt_join_privacyagree2_txt")
                setOnClickListener { sendAction(PrivacySecond) }
                isVisible = !Region.isChina()
            }
            cbAge.apply {
                isVisible = !Region.isChina()
                setOnCheckedChangeListener { _, isChecked ->
                    sendAction(
                        AgeChecked(
                            isChecked
                        )
                    )
                }
            }
            tvAge2.apply {
                text = LangSet.get("flt_join_ageagree2_txt")
                setOnClickListener { sendAction(AgeDetail) }
                // isGone = isChina has the same effect as the isVisible = !isChina used on the
                // neighbouring rows.
                isGone = Region.isChina()
            }
            cbEvent.setOnCheckedChangeListener { _, isChecked ->
                sendAction(
                    MarketingChecked(
                        isChecked
                    )
                )
            }
            tvEvent.apply {
                text =
                    if (!Region.isChina()) LangSet.get("flt_join_eventagree_txt") else LangSet.get(
                        "terms_agree_mkt"
                    )
                setOnClickListener { sendAction(MarketingTerms) }
            }
        }

        layoutSignupButton.btnSignup.apply {
            text = LangSet.get("signup")
            // SignUp has no fields here; the username and email reach the view model only through
            // the earlier Username and Email actions.
            setOnClickListener { sendAction(SignUp) }
        }

        // The button is not visible while the keyboard is up or while state disallows sign-up. In
        // either case, any focus change on this field, gained or lost, hides the keyboard.
        inputNativeLanguage.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!layoutSignupButton.root.isVisible) {
                hideKeyboard()
            }
            if (hasFocus) {
                // Focus opens the suggestion list and losing focus closes it, so the choices
                // appear without any typing.
                autoCompleteLanguage.showDropDown()
            } else {
                autoCompleteLanguage.dismissDropDown()
            }
        }

        // Hides the sign-up button while the soft keyboard is shown
        KeyboardChecker(
            requireActivity().window,
            viewLifecycleOwner.lifecycle
        ) { isKeyboardShown ->
            keyboardShown = isKeyboardShown
            // keyboardShown is stored first, so the next processState call applies the same
            // keyboard value as this callback.
            layoutSignupButton.root.isGone = isKeyboardShown
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than initView, so Init goes out once per fragment instance and
        // not again each time the view is recreated.
        sendAction(SignUpAction.Init(args.email))
    }

    override fun onEffect(effect: SignUpEffect) {
        when (effect) {
            is NavigateTo -> navigate(effect.route, navOptions())
            is NavigateWithArgs -> navigate(effect.destination, navOptions())
            // Pops back to the signup destination and keeps it on the stack, while
            // PopStackInclusive below also removes signup.
            PopStack -> popBackStack(NavGraph.Destination.signup, false)
            // Close uses the plain navigateBack helper instead of popping to a named destination.
            Close -> navigateBack()
            PopStackInclusive -> popBackStack(NavGraph.Destination.signup, true)
            is Result -> {
                // Value is posted before Close, so subscribers to the bus receive the result
                // first.
                eventBus.post(EventBusEvent.Result.Value(effect.value))
                eventBus.post(EventBusEvent.Result.Close)
            }
        }
    }

    /**
     * Runs on each new SignUpState. For example, sign-up available with the keyboard up gives a
     * hidden button, and sign-up unavailable with the keyboard down also gives a hidden button.
     */
    override fun processState(state: SignUpState) = withBinding {
        layoutTerms.apply {
            // Every box is overwritten from state, so the view model's flags win over the last
            // tap.
            cbTermsAll.isChecked = state.areAllTermsSelected
            cbAge.isChecked = state.areAgeChecked
            cbService.isChecked = state.isServiceChecked
            cbPrivacy.isChecked = state.isPrivacyChecked
            cbPrivacy2.isChecked = state.isPrivacySecondChecked
            cbPrivacy3.isChecked = state.isPrivacyThirdChecked
            cbEvent.isChecked = state.isMarketingAgreementChecked
        }

        // This and the keyboard callback in initView both set the button's visibility. A state
        // update keeps the button hidden while the keyboard is up.
        layoutSignupButton.root.isVisible = state.isSignUpAvailable && !keyboardShown
    }

}
