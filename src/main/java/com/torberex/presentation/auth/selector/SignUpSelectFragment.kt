/*
 * Drives the sign-up choice screen. It fills the labels and buttons with localized text and turns
 * taps into SignUpSelectIntent values passed to setIntent. It then reacts to what comes back:
 * processState shows the progress bar and gives the social provider list to the adapter, while
 * processEffect turns each SignUpSelectEffect into navigation, an alert or a further intent. The
 * entries in authAware are both the source of the listed sign types and the receivers of activity
 * results.
 */
package com.torberex.presentation.auth.selector

import com.torberex.core.mvi.MVIFragment
import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.SignUpArguments
import com.torberex.presentation.auth.databinding.FragmentSignUpSelectBinding
import com.torberex.presentation.auth.sns.AuthAware
import com.torberex.presentation.auth.signin.SignInAdapter
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class SignUpSelectFragment :
    Hilt_SignUpSelectFragment<FragmentSignUpSelectBinding, SignUpSelectIntent, SignUpSelectState, SignUpSelectEffect>(
        FragmentSignUpSelectBinding::inflate
    ) {

    /**
     * Used only to publish Event.Auth.SignInEvent once sign-in has completed.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Supplies signTypeList for the setup intent, the authList searched when a provider row is
     * tapped, and the entries that receive onActivityResult.
     */
    @Inject
    lateinit var authAware: AuthAware

    override val viewModel: SignUpSelectViewModel by viewModels()

    /**
     * Created on first use in initView. The row callback gets a sign type and looks up the
     * authList entry with the same signType. If several entries share that type, the first match
     * wins. If none matches, find returns null and the tap is dropped.
     */
    private val adapter: SignInAdapter by lazy {
        SignInAdapter {
            authAware.authList.find { sns ->
                sns.signType == it
            }?.let { sns ->
                setIntent(SignUpSelectIntent.SnsTypeClicked(sns))
            }
        }
    }

    override fun initView() {
        with(binding) {
            toolbar.apply {
                title = LangSet["signup"]
                setNavigationOnClickListener {
                    navPopBack()
                }
            }
            tvHeader.text = LangSet["welcome"]
            tvDescription.text = LangSet["welcome_desc"].replaceLangSet("2")

            rvSns.adapter = adapter
            tvDivider.text = LangSet["or"]

            btnSignUpEmail.text = LangSet["signup_by_mail_2"]
            btnAlreadySigned.text = LangSet["signin_kind"]
            btnLogin.text = LangSet["sign_in_ttl"]

            btnSignUpEmail.setOnClickListener {
                setIntent(SignUpSelectIntent.SignUpEmailClicked)
            }
            btnLogin.setOnClickListener {
                setIntent(SignUpSelectIntent.SignInClicked)
            }
        }

        // Sent after the views are wired, so the adapter is already attached when processState
        // later pushes snsTypeList into it.
        setIntent(SignUpSelectIntent.SetupSignType(authAware.signTypeList))
    }

    /**
     * Runs for each state and gives the adapter the current snsTypeList every time, whether or not
     * it changed.
     */
    override fun processState(state: SignUpSelectState) {
        binding.pbLoading.isVisible = state.visibleProgressBar
        adapter.submitList(state.snsTypeList)
    }

    override fun processEffect(effect: SignUpSelectEffect) {
        when (effect) {
            // Publishes the sign-in event first, then pops the back stack to R.id.auth with the
            // flag set to true.
            SignUpSelectEffect.NavigateSignInComplete -> {
                eventBus.publishEvent(Event.Auth.SignInEvent)
                navPopBack(R.id.auth, true)
            }
            SignUpSelectEffect.NavigateSplash -> {
                deepLink(DeepLink.Splash, noneOption)
            }
            SignUpSelectEffect.NavigatePopBack -> {
                navPopBack()
            }
            SignUpSelectEffect.NavigateResetPassword -> {
                navigate(SignUpSelectFragmentDirections.actionSignUpSelectToResetPasswordByEmail())
            }
            is SignUpSelectEffect.NavigateSignUpByEmail -> {
                // Email sign-up sets only signType to EMAIL, so params and email keep the defaults
                // of SignUpArguments.
                navigate(
                    SignUpSelectFragmentDirections.actionSignUpSelectToSignUpNavigator(
                        SignUpArguments(
                            signType = SignType.EMAIL()
                        )
                    )
                )
            }
            is SignUpSelectEffect.NavigateSignUpBySns -> {
                processSignUpBySns(effect)
            }
            is SignUpSelectEffect.ShowAlert -> {
                // The positive button, labelled with the forgot text, sends ResetPasswordClicked.
                // The cancel button gets a label but no listener here.
                showAlert(
                    Builder().apply {
                        message = effect.message
                        positiveText = LangSet["forgot"]
                        positiveClicked = DialogButtonClickListener {
                            setIntent(SignUpSelectIntent.ResetPasswordClicked)
                        }
                        negativeText = LangSet["cancel"]
                    }.build()
                )
            }
            // Success does not navigate by itself. It sends SignInCheck through setIntent, and any
            // navigation comes from later effects.
            SignUpSelectEffect.SignInSuccess -> {
                setIntent(SignUpSelectIntent.SignInCheck)
            }
        }
    }

    /**
     * Unlike email sign-up, this copies the provider's signType, params and email from the effect
     * into SignUpArguments.
     */
    private fun processSignUpBySns(data: SignUpSelectEffect.NavigateSignUpBySns) {
        navigate(
            SignUpSelectFragmentDirections.actionSignUpSelectToSignUpNavigator(
                SignUpArguments(
                    signType = data.signType,
                    params = data.params,
                    email = data.email
                )
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every entry in authList receives every result. The fragment does not filter by
        // requestCode, so any filtering is left to each entry.
        authAware.authList.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
