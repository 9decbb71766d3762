/*
 * Runs a sign-up choice screen: it shows localized texts, a list of social sign-in options and
 * buttons for mail sign-up, phone sign-up and sign-in. Clicks, event bus emissions and the initial
 * load go through send as ArcadeHistoryFilterEffect values. AccountInfoEffect states from
 * SignUpSelectViewModel drive the list, the phone button and the loading bar.
 * ArcadeHistoryFilterArgs effects become navigation or an error dialog. Activity results are
 * forwarded to every listener held by authAware.
 */
package com.torberex.presentation.auth.selector

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.AlertDialogSpec2
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.SignUpArguments
import com.torberex.presentation.auth.databinding.FragmentSignUpSelectBinding
import com.torberex.presentation.auth.signin.SignInAdapter
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.navigateAndClear
import com.torberex.presentation.common.ext.navigateBack
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.navigateWithOptions
import com.torberex.presentation.common.ext.replaceArg
import com.torberex.presentation.common.langset.LangSet
import dialog.show
import auth.AuthAware
import deeplink.DeepLink
import navigation.Graph
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpSelect : MVIFragment<FragmentSignUpSelectBinding, ArcadeHistoryFilterEffect, AccountInfoEffect, ArcadeHistoryFilterArgs>(
    FragmentSignUpSelectBinding::inflate
) {

    /**
     * Injected by Hilt before onCreate runs, where it is collected for the fragment's whole
     * lifetime.
     */
    @Inject lateinit var eventBus: EventBus

    @Inject lateinit var authAware : AuthAware

    override val viewModel by viewModels<SignUpSelectViewModel>()

    override val title: String = LangSet["signup"]

    /**
     * Lazy, so one adapter outlives view recreation; each clicked item is wrapped in SocialSignIn
     * and passed to send.
     */
    private val adapter by lazy { SignInAdapter { send(ArcadeHistoryFilterEffect.SocialSignIn(it)) } }

    private val freeRequestCount by lazy { defaultFreeRequestCount() }

    /**
     * Built once on first use by filling the welcome_desc text with freeRequestCount, turned into
     * a string, through replaceArg.
     */
    private val welcomeDesc by lazy {
        LangSet["welcome_desc"].replaceArg(freeRequestCount.toString())
    }

    // Hands activity results over to the registered sign-in handlers.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every listener gets every result and requestCode is not checked here, so each listener
        // must ignore codes it does not own.
        authAware.listeners().forEach {
            it.onResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched on the fragment's lifecycleScope, so collection lasts until the fragment is
        // destroyed, not just its view; every emitted value, whatever it holds, triggers a
        // Refresh.
        lifecycleScope.launch {
            eventBus.collect {
                send(ArcadeHistoryFilterEffect.Refresh)
            }
        }
    }

    override fun initView() = withBinding {
        tvWelcome.text = LangSet["welcome"]
        tvWelcomeDesc.text = welcomeDesc
        rvSignIn.adapter = adapter
        tvOr.text = LangSet["or"]
        btnSignUpMail.text = LangSet["signup_by_mail_2"]
        btnSignUpPhone.text = LangSet["signup_by_phone"]
        btnSignInKind.text = LangSet["signin_kind"]

        tvSignInTtl.text = LangSet["sign_in_ttl"]

        btnSignUpMail.setOnClickListener {
            send(ArcadeHistoryFilterEffect.MailSignUp)
        }

        btnSignUpPhone.setOnClickListener {
            send(ArcadeHistoryFilterEffect.PhoneSignUp)
        }
        tvSignInTtl.setOnClickListener {
            send(ArcadeHistoryFilterEffect.SignIn)
        }
        // Sent only after the click listeners are attached, carrying authAware's current user so
        // the first state can be built.
        send(ArcadeHistoryFilterEffect.Load(authAware.currentUser()))
    }

    /**
     * Applies a whole state each time; GONE removes the phone button from the layout instead of
     * leaving an empty gap.
     */
    override fun processState(state: AccountInfoEffect) = withBinding {
        adapter.submitList(state.items)
        btnSignUpPhone.visibility = if (state.isPhoneButtonVisible) View.VISIBLE else View.GONE
        pbLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
    }

    override fun processEffect(effect: ArcadeHistoryFilterArgs) {
        when (effect) {
            // Loops back as a Refresh intent, the same path the event bus takes.
            ArcadeHistoryFilterArgs.Refresh -> send(ArcadeHistoryFilterEffect.Refresh)
            ArcadeHistoryFilterArgs.Home -> navigateTo(ArcadeNavigationTarget.route())
            is ArcadeHistoryFilterArgs.Navigate -> navigateWithArguments(effect)
            is ArcadeHistoryFilterArgs.EmailSignUp -> {
                // The email and phone branches differ only in SignType; both build SignUpArguments
                // from the type alone and route through ArcadeNavigationTarget.
                val arguments = SignUpArguments(SignType.EMAIL())
                val route = ArcadeNavigationTarget.route(arguments)

                navigateTo(route)
            }

            ArcadeHistoryFilterArgs.PhoneSignUp -> {
                val arguments = SignUpArguments(SignType.Phone())
                val route = ArcadeNavigationTarget.route(arguments)

                navigateTo(route)
            }

            ArcadeHistoryFilterArgs.OpenHome -> navigateWithOptions(DeepLink.Home, defaultNavOptions())
            ArcadeHistoryFilterArgs.LoginScreen -> navigateAndClear(Graph.Login, true)
            ArcadeHistoryFilterArgs.Back -> navigateBack()
            is ArcadeHistoryFilterArgs.ShowError -> {
                // The positive button sends LoadedNotificationSettingsState; the negative button
                // only gets a label, with no action set here.
                val alertDialog = Builder().apply {
                    message = effect.message
                    title = LangSet["forgot"]
                    positiveButton = DialogButtonClickListener {
                        send(ArcadeHistoryFilterEffect.LoadedNotificationSettingsState)
                    }
                    negativeButtonText = LangSet["cancel"]
                }

                show(AlertDialogSpec2.create(alertDialog))
            }
        }
    }

    private fun navigateWithArguments(effect: ArcadeHistoryFilterArgs.Navigate) {
        // Unlike the email and phone branches, this carries the type, email and phone taken from
        // the effect.
        val arguments = SignUpArguments(effect.type, effect.email, effect.phone)
        val route = ArcadeNavigationTarget.route(arguments)

        navigateTo(route)
    }
}
