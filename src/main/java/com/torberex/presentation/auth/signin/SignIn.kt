/*
 * Runs the sign-in screen. User input goes to SignInViewModel as events, and the effects it sends
 * back become navigation, dialogs or event-bus posts. Text fields and buttons wired in initView
 * call sendEvent. State only toggles the sign-in button in processState, and handleEffect maps
 * each effect case to one action. Sign-in providers come from the injected AuthAware: list taps
 * are matched back to its items by sign type, and activity results are forwarded to its items.
 */
package com.torberex.presentation.auth.signin

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import auth.AuthAware
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.resource.R
import com.torberex.presentation.auth.SignUpArguments
import com.torberex.presentation.auth.databinding.FragmentSignInBinding
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateClearing
import com.torberex.presentation.common.ext.navigateDeepLink
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.VerifyResult
import config.ConfigProvider
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import dialog.showDialog
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class SignIn :
    MVIFragment<FragmentSignInBinding, AccountInfoEffect, ArcadeHistoryFilterState, ArcadeHistoryFilterEffect>(FragmentSignInBinding::inflate) {

    @Inject
    lateinit var authAware: AuthAware

    @Inject
    lateinit var eventBus: EventBus

    private val adapter by lazy {
        // The callback receives a sign type. The first AuthAware item with that sign type is sent
        // as AuthItemSelected; if no item matches, nothing is sent.
        SignInAdapter {
            authAware.items().find { item ->
                item.signType() == it
            }?.let { authItem ->
                sendEvent(
                    AccountInfoEffect.AuthItemSelected(
                        authItem
                    )
                )
            }
        }
    }

    override val title: String = LangSet["sign_in_ttl"]
    override val titleDrawableRes: Int = R.drawable.sign_in_title

    override val viewModel: SignInViewModel by viewModels()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each item receives every result whatever its request code, since the fragment does no
        // filtering of its own.
        authAware.items().forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initView() = withBinding {
        list.adapter = adapter
        orText.text = LangSet["or"]
        // The same field takes a user id or an email depending on ConfigProvider, so only the hint
        // changes here.
        userIdLayout.hint = LangSet[if(ConfigProvider.isUserIdLogin()) "hint_user_id" else "email_id"]
        passwordLayout.hint = LangSet["password"]
        signInButton.text = LangSet["sign_in_ttl"]
        forgetPasswordButton.text = LangSet["forget_password"]
        signUpButton.text = LangSet["signup"]
        userIdLayout.editText?.doAfterTextChanged {
            // Each edit sends the whole current text, and a null Editable becomes an empty string
            // so the event never carries null.
            sendEvent(AccountInfoEffect.UserIdChanged(it?.toString().orEmpty()))
        }
        passwordLayout.editText?.doAfterTextChanged {
            sendEvent(AccountInfoEffect.PasswordChanged(it?.toString().orEmpty()))
        }
        signInButton.setOnClickListener {
            sendEvent(AccountInfoEffect.ArgsLoaded)
        }
        forgetPasswordButton.setOnClickListener {
            sendEvent(AccountInfoEffect.ContentTypeSelected)
        }
        signUpButton.setOnClickListener {
            sendEvent(AccountInfoEffect.SignOut)
        }
        // Sent last, after all listeners are attached, so the view model starts from the provider
        // AuthAware currently reports.
        sendEvent(
            AccountInfoEffect.PeriodSelected(
                authAware.currentItem()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is read from the "data" entry. On API 33 and later the typed getParcelable is
        // used; older versions use the untyped call with a safe cast, so a missing or foreign
        // value yields null and no navigation happens.
        setFragmentResultListener("VERIFY_RESULT_KEY") { _, data ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("data", VerifyResult::class.java)
            } else {
                data.getParcelable<Parcelable>("data") as? VerifyResult
            }
            if (result != null) {
                navigate(SignInFragmentDirections.actionSignInFragmentToVerifyResult(result))
            }
        }

        lifecycleScope.launch {
            eventBus.collect { }
        }
    }

    /**
     * Written as a when expression, so every effect case must have a branch here.
     */
    override fun handleEffect(effect: ArcadeHistoryFilterEffect) = when (effect) {
        ArcadeHistoryFilterEffect.ResetEffect -> sendEvent(AccountInfoEffect.ResetClicked)
        ArcadeHistoryFilterEffect.LoadedNotificationSettingsState -> {
            navigate(SignInFragmentDirections.actionSignInFragmentToFragmentHome())
        }
        is ArcadeHistoryFilterEffect.SignUpRequested -> {
            navigateToSignUp(effect)
        }
        ArcadeHistoryFilterEffect.OpenFilter -> {
            navigate(SignInFragmentDirections.actionSignInFragmentToFilterFragment())
        }
        ArcadeHistoryFilterEffect.ShowForgotPassword -> {
            navigateClearing(navigation.R.id.auth_graph, true)
        }
        ArcadeHistoryFilterEffect.OpenDeepLink -> navigateDeepLink(DeepLink.Home, defaultNavOptions())
        is ArcadeHistoryFilterEffect.ShowDialog -> showDialog(effect.dialog)
        ArcadeHistoryFilterEffect.Dismiss -> {
            // Dismiss is not handled in this fragment; it is posted on the shared event bus for
            // other listeners.
            eventBus.post(EventBusEvent.Auth.Dismiss)
        }
    }

    private fun navigateToSignUp(effect: ArcadeHistoryFilterEffect.SignUpRequested) {
        // Id, password and country from the effect are packed into SignUpArguments so the sign-up
        // screen opens with them.
        val args = SignUpArguments(effect.userId, effect.password, effect.country)
        val directs = SignInFragmentDirections.actionSignInFragmentToSignUpFragment(args)
        navigate(directs)
    }

    override fun processState(state: ArcadeHistoryFilterState) = withBinding {
        // Only isSignInEnabled is read from the state; everything else on screen is set once in
        // initView.
        signInButton.isEnabled = state.isSignInEnabled
    }
}
