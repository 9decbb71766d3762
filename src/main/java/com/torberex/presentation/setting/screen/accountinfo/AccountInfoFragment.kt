/*
 * Shows the account and security settings screen. It fills in the user's email, username, phone
 * and contact email from view-model state, and turns taps into intents sent with setIntent. The
 * view model answers in two ways: with state, drawn by processState, and with one-off effects,
 * handled by processEffect. Effects show dialogs, open the password sheet, follow deep links or
 * sign the user out. An event bus is collected while the fragment lives, so a verified-user event
 * triggers a refresh, and sign-out publishes an event on that same bus.
 */
package com.torberex.presentation.setting.screen.accountinfo

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.design.system.AlertDialogSpec
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.foregroundColor
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.plus
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.databinding.FragmentAccountInfoBinding
import com.torberex.presentation.setting.screen.passwordchange.PasswordChangeFragment
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
internal class AccountInfoFragment :
    Hilt_AccountInfoFragment<FragmentAccountInfoBinding, AccountInfoIntent, AccountInfoState, AccountInfoEffect>(
        FragmentAccountInfoBinding::inflate
    ) {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    override val viewModel: AccountInfoViewModel by viewModels()

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Built lazily on first use because it calls requireContext() for the red color, which throws
     * before the fragment is attached. Later shows reuse the same spec. Tapping OK navigates to
     * the leave-service destination.
     */
    private val leaveServiceConfirmDialog: AlertDialogSpec by lazy {
        // The three message parts are separated by blank lines, and only the last part is colored
        // red.
        val ss = SpannableStringBuilder().apply {
            plus(LangSet["cnfm_del_account_txt_1"] + "\n\n")
            plus(LangSet["cnfm_del_account_txt_2"] + "\n\n")
            plus(
                LangSet["cnfm_del_account_txt_3"].foregroundColor(
                    requireContext().getColorByResource(com.torberex.design.system.R.color.system_red)
                )
            )
        }

        Builder().apply {
            title = LangSet["del_account"]
            message = SpannedString(ss)
            positiveText = LangSet["ok"]
            positiveClicked = DialogButtonClickListener {
                navigate(AccountInfoFragmentDirections.actionAccountInfoToLeaveService())
            }
            negativeText = LangSet["cancel"]
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts in onCreate under lifecycleScope. It keeps running while the view is
        // destroyed and recreated, and stops only when the fragment itself is destroyed. Only
        // Event.UserInfo.Verified is acted on: it requests a refresh, and all other events are
        // ignored.
        lifecycleScope.launch {
            eventBus.collect { event ->
                when (event) {
                    is Event.UserInfo.Verified -> {
                        setIntent(AccountInfoIntent.OnRefresh)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sets fixed texts and listeners only. User data arrives later through processState and
     * renderSuccessView.
     */
    override fun initView() = with(binding) {
        toolbar.apply {
            title = LangSet["log_sec"]
            setNavigationOnClickListener { navPopBack() }
        }
        tvEmailTitle.text = LangSet["account"]
        tvResendVerificationEmail.text = LangSet["resend_email"]
        tvVerifyEmail.text = LangSet["req_email_val"]
        tvVerifyEmailDesc.text = LangSet["req_email_val_desc"]
        tvUsernameTitle.text = LangSet["id"]
        tvPwdTitle.text = LangSet["password"]
        tvMobileTitle.text = LangSet["contact"]
        tvMobileEmpty.text = LangSet["no_num_reg"]
        tvContactEmailTitle.text = LangSet["contact_email"]
        tvContactEmailTitle.hint = LangSet[""]
        btnSignOut.text = LangSet["signout"]
        btnDelAccount.text = LangSet["del_account"]
        tvChangePassword.text = LangSet["account_info_pw_update_btn"]
        layoutVerifyEmail.setOnClickListener {
            setIntent(AccountInfoIntent.OnClickEmailVerify)
        }
        layoutPwd.setOnClickListener {
            setIntent(AccountInfoIntent.OnClickPassword)
        }
        tvResendVerificationEmail.setOnClickListener {
            setIntent(AccountInfoIntent.OnClickResendVerificationEmail)
        }
        // Sign-out first asks for confirmation. Only the positive button sends OnClickSignOut, and
        // cancelling does nothing.
        btnSignOut.setOnClickListener {
            Builder().apply {
                message = LangSet["signout_check"]
                positiveText = LangSet["sign_out_btn"]
                positiveClicked = DialogButtonClickListener {
                    setIntent(AccountInfoIntent.OnClickSignOut)
                }
                negativeText = LangSet["cancel"]
            }.build().run { showAlert(this) }
        }
        // Delete-account sends an intent instead of opening the dialog directly. The view model
        // then picks the effect: the confirm dialog, the email-verification notice or the
        // register-password prompt.
        btnDelAccount.setOnClickListener {
            setIntent(AccountInfoIntent.OnClickLeaveService)
        }
        // Retry on the error view reuses the same refresh intent as the verified-user event.
        viewNetworkError.setOnRetryClickListener {
            setIntent(AccountInfoIntent.OnRefresh)
        }
    }

    /**
     * Visibility is updated for every state, but fields are filled only on Success. During Loading
     * or Error, earlier text stays in the views, hidden.
     */
    override fun processState(state: AccountInfoState) = with(binding) {
        renderInitializeState(state)

        if (state is AccountInfoState.Success) {
            renderSuccessView(state)
        }
    }

    override fun processEffect(effect: AccountInfoEffect) {
        when (effect) {
            AccountInfoEffect.NavigateToPasswordChange -> {
                // The password change opens as a dialog on childFragmentManager under a fixed tag.
                PasswordChangeFragment.newInstance()
                    .show(childFragmentManager, "PasswordChangeFragment")
            }
            is AccountInfoEffect.NavigateVerifyPhone -> {
                DeepLink.PhoneNumberVerify(PhoneNumberValidationSpec.VerifyPhone).run { deepLink(this) }
            }
            // The sign-out event is published before popping, so bus listeners learn of it while
            // this fragment is still attached.
            AccountInfoEffect.SingOutComplete -> {
                eventBus.publishEvent(Event.Auth.SignOutEvent)
                navPopBack(com.torberex.presentation.setting.R.id.setting, true)
            }
            AccountInfoEffect.ShowLeaveConfirmDialog -> {
                showAlert(leaveServiceConfirmDialog)
            }
            AccountInfoEffect.ShowRequestEmailVerificationDialog -> {
                Builder().apply {
                    message = LangSet["del_account_email"]
                    positiveText = LangSet["ok"]
                }.build().run { showAlert(this) }
            }
            // This dialog has no negative button. Its positive button sends
            // OnClickRegisterPassword back to the view model.
            AccountInfoEffect.ShowRegisterPasswordDialog -> {
                Builder().apply {
                    message = LangSet["alrt_del_account_txt"]
                    positiveText = LangSet["create_password_btn"]
                    positiveClicked = DialogButtonClickListener {
                        setIntent(AccountInfoIntent.OnClickRegisterPassword)
                    }
                }.build().run { showAlert(this) }
            }
            is AccountInfoEffect.NavigateWebView -> {
                // The URL comes from the effect and is opened with the slide-in/out animation
                // option.
                DeepLink.WebView(effect.url).run {
                    deepLink(this, moveInOutOption)
                }
            }
        }
    }

    /**
     * The phone text is set even when there is no number. hasPhoneNumber then shows exactly one of
     * tvMobile and the empty placeholder.
     */
    private fun renderSuccessView(state: AccountInfoState.Success) = with(binding) {
        tvEmail.text = state.userPrivateInfoEntity.email
        tvUsername.text = state.userPrivateInfoEntity.username
        tvMobile.text = state.userPrivateInfoEntity.phoneEntity.phoneNumber
        tvContactEmail.text = state.userPrivateInfoEntity.contactEmail
        tvMobile.isVisible = state.hasPhoneNumber
        tvMobileEmpty.isVisible = !state.hasPhoneNumber
        // The verify-email row and the resend link both follow hasInvalidEmail, so they appear and
        // disappear together.
        layoutVerifyEmail.isVisible = state.hasInvalidEmail
        tvResendVerificationEmail.isVisible = state.hasInvalidEmail
        // The password row is shown only when visiblePasswordChange is true. Its click sends
        // OnClickPassword, which leads to the password-change dialog.
        layoutPwd.isVisible = state.visiblePasswordChange
    }

    /**
     * For Success, Loading or Error, exactly one of the scroll view, progress bar and error view
     * is visible. A state that is none of these hides all three.
     */
    private fun renderInitializeState(state: AccountInfoState) = with(binding) {
        scrollview.isVisible = state is AccountInfoState.Success
        pbLoading.isVisible = state is AccountInfoState.Loading
        viewNetworkError.isVisible = state is AccountInfoState.Error
    }

}
