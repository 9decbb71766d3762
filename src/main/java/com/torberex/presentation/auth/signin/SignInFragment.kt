/*
 * Runs the sign-in screen on an MVI base, where view events become SignInIntent values sent
 * through setIntent to SignInViewModel. The fragment renders whole SignInState snapshots in
 * processState and handles one-off SignInEffect values in processEffect by navigating, showing
 * alerts or publishing events. The injected AuthAware does three jobs here: it supplies the sign
 * types that fill the provider list, it maps list clicks back to a provider, and it receives every
 * activity result. The event bus is collected from onCreate, so an external auth event can be
 * replayed as a synthetic activity result.
 */
package com.torberex.presentation.auth.signin

import com.torberex.core.mvi.MVIFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.SignUpArguments
import com.torberex.presentation.auth.databinding.FragmentSignInBinding
import com.torberex.presentation.auth.sns.AuthAware
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects authAware and eventBus during attachment, before onCreate and initView read them.
 */
@AndroidEntryPoint(MVIFragment::class)
class SignInFragment : Hilt_SignInFragment<FragmentSignInBinding, SignInIntent, SignInState, SignInEffect>(
    FragmentSignInBinding::inflate
) {
    @Inject
    lateinit var authAware: AuthAware

    @Inject
    lateinit var eventBus: EventBus

    /**
     * The view model is scoped to this fragment, so it outlives view recreation but not the
     * fragment.
     */
    override val viewModel: SignInViewModel by viewModels()

    // Picks the first registered auth provider matching the clicked sign type
    private val adapter by lazy {
        // If a sign type has no registered provider, the click sends no intent.
        SignInAdapter { type ->
            authAware.authList.firstOrNull { it.signType == type }?.let {
                setIntent(SignInIntent.SnsTypeClicked(it))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The WeChat callback (app wxapi.WXEntryActivity) publishes the code that WeChat returned;
        // it reaches the providers as the activity result that WeixinAuth reads (10000, "data").
        lifecycleScope.launch {
            // Other event types, and WechatAuthenticated events with a null code, are ignored.
            eventBus.collect { event ->
                if (event is Event.WechatAuthenticated) event.code?.let { code ->
                    onActivityResult(10000, Activity.RESULT_OK, Intent().putExtra("data", code))
                }
            }
        }
    }

    override fun initView() = with(binding) {
        toolbar.apply {
            setTitle(LangSet["sign_in_ttl"])
            setNavigationOnClickListener { navPopBack() }
        }
        rvSns.adapter = adapter
        tvDivider.setText(LangSet["or"])
        inputId.apply {
            hint = LangSet["email_id"]
            // Each change sends the whole current text, not the edited range.
            editText?.addTextChangedListener(onTextChanged = { text, _, _, _ ->
                text?.let { setIntent(SignInIntent.IdChanged(it.toString())) }
            })
        }
        inputPassword.apply {
            hint = LangSet["password"]
            editText?.addTextChangedListener(onTextChanged = { text, _, _, _ ->
                text?.let { setIntent(SignInIntent.PasswordChanged(it.toString())) }
            })
        }
        btnLogin.apply {
            setText(LangSet["sign_in_ttl"])
            setOnClickListener {
                setIntent(SignInIntent.SignInClicked)
            }
        }
        btnResetPassword.apply {
            setText(LangSet["forget_password"])
            setOnClickListener {
                setIntent(SignInIntent.ResetPasswordClicked)
            }
        }
        btnSignup.apply {
            setText(LangSet["signup"])
            setOnClickListener {
                setIntent(SignInIntent.SignUpClicked)
            }
        }
        // This runs last so the listeners are in place; the view model returns these types in
        // state.signTypeList, which processState hands to the adapter.
        setIntent(SignInIntent.SetupSignType(authAware.signTypeList))
    }

    /**
     * Every field is applied on each call, so this must stay cheap and must not send intents back.
     */
    override fun processState(state: SignInState) = with(binding) {
        inputId.setTextIfNewWithSelection(state.id)
        inputPassword.setTextIfNewWithSelection(state.password)
        btnLogin.isEnabled = state.isBtnLoginEnabled
        pbLoading.isVisible = state.visibleProgressBar

        adapter.submitList(state.signTypeList)
    }

    override fun processEffect(effect: SignInEffect) {
        when (effect) {
            SignInEffect.NavigateResetPassword -> {
                navigate(SignInFragmentDirections.actionAuthToResetPasswordByEmail())
            }
            SignInEffect.NavigateSignUpSelect -> {
                navigate(SignInFragmentDirections.actionSignInToSignUpSelect())
            }
            SignInEffect.NavigateSignInComplete -> {
                // Pops the back stack up to and including the auth graph, which leaves the whole
                // auth flow.
                navPopBack(destinationId = R.id.auth, inclusive = true)
            }
            SignInEffect.NavigateSplash -> {
                deepLink(DeepLink.Splash, noneOption)
            }
            is SignInEffect.NavigateSignUpBySns -> {
                val arguments = SignUpArguments(
                    effect.signType,
                    effect.params,
                    effect.email
                )

                navigate(SignInFragmentDirections.actionAuthToSignUpNavigator(arguments))
            }
            is SignInEffect.ShowAlert -> showAlert(effect.alertDialogSpec)
            // Success does not navigate here; it triggers a SignInCheck intent, and the view model
            // decides the next effect.
            SignInEffect.SignInSuccess -> {
                setIntent(SignInIntent.SignInCheck)
            }
            // This also reaches the collector in onCreate, but only WechatAuthenticated events act
            // there.
            SignInEffect.PublishSignInEvent -> eventBus.publishEvent(Event.Auth.SignInEvent)
        }
    }

    /**
     * Providers still take their results through this deprecated callback, and the event-bus
     * collector also calls it directly.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each provider sees every result, including the synthetic one, so only requestCode
        // separates them.
        authAware.authList.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
