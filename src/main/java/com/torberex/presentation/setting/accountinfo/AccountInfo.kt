/*
 * Drives the account settings screen: it fills the views with localized strings, turns taps into
 * intents for AccountInfoViewModel, and reacts to the effects and states it gets back. Effects
 * either open a dialog, navigate elsewhere or show the password change sheet. Sign-out and the
 * final deletion steps go through confirming dialogs, whose positive buttons send the follow-up
 * intents. State rendering fills only the email and phone texts.
 */
package com.torberex.presentation.setting.accountinfo

import android.os.Bundle
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.ArcadeNavigationTarget
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.createAlertDialog
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.appendSpanned
import com.torberex.presentation.common.ext.appendText
import com.torberex.presentation.common.ext.colorOf
import com.torberex.presentation.common.ext.colored
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.navigateClearing
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.navigateWith
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.R
import com.torberex.presentation.setting.databinding.FragmentAccountInfoBinding
import com.torberex.presentation.setting.passwordchange.PasswordChange
import dagger.hilt.android.AndroidEntryPoint
import dialog.showDialog
import navigation.DeepLink
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class AccountInfo : MVIFragment<FragmentAccountInfoBinding, ArcadeHistoryFilterState, AccountInfoState, AccountInfoEffect>(FragmentAccountInfoBinding::inflate) {

    /**
     * Injected by Hilt. It is used both to post the sign-out event and to listen for events that
     * make the screen reload.
     */
    @Inject
    lateinit var eventBus: EventBus

    override val title: String = LangSet.getString("log_sec")
    override val viewModel by viewModels<AccountInfoViewModel>()

    /**
     * Built on first use and then reused for every PeriodSelected effect, so the same dialog
     * instance is shown each time. Because it calls requireContext, it must first be touched while
     * the fragment is attached.
     */
    private val leaveServiceConfirmDialog by lazy {
        val color = requireContext().colorOf(ArcadeNavigationTarget.color.emphasis)

        // Three paragraphs separated by blank lines, with only the last one tinted in the emphasis
        // color.
        val message = buildSpannedString {
            appendText(LangSet.getString("cnfm_del_account_txt_1") + "\n\n")
            appendText(LangSet.getString("cnfm_del_account_txt_2") + "\n\n")
            appendSpanned(LangSet.getString("cnfm_del_account_txt_3").colored(color))
        }

        createAlertDialog {
            setTitle(LangSet.getString("del_account"))
            setMessage(message)
            setPositiveText(LangSet.getString("ok"))
            // Confirming here is the only place LeaveServiceConfirmed is sent.
            setPositiveClickListener(DialogButtonClickListener {
                sendIntent(ArcadeHistoryFilterState.LeaveServiceConfirmed)
            })
            setNegativeText(LangSet.getString("cancel"))
        }
    }

    override fun initView() {
        binding {
            title.text = LangSet.getString("account")
            tvResendMail.text = LangSet.getString("resend_email")
            tvWaitingEmailVerification.text = LangSet.getString("req_email_val")
            tvEmailVerificationDetail.text = LangSet.getString("req_email_val_desc")
            idTitle.text = LangSet.getString("id")
            passwordTitle.text = LangSet.getString("password")
            contactTitle.text = LangSet.getString("contact")
            contactPermission.text = LangSet.getString("no_num_reg")
            registerPhoneNumberTitle.text = LangSet.getString("verify_mn_plz")
            registerPhoneDetail.text = LangSet.getString("val_mn_desc")
            labelContactEmail.text = LangSet.getString("contact_email")
            labelContactEmail.hint = LangSet.getString("")
            labelSignOut.text = LangSet.getString("signout")
            labelDeleteAccount.text = LangSet.getString("del_account")
            labelUpdatePasswordBtn.text = LangSet.getString("account_info_pw_update_btn")

            // Email, phone, password and resend taps are forwarded as intents with no local
            // handling; what follows comes back as an effect.
            lagEmail.setOnClickListener { sendIntent(ArcadeHistoryFilterState.EmailClicked) }
            lagPhone.setOnClickListener { sendIntent(ArcadeHistoryFilterState.PhoneClicked) }
            lagPassword.setOnClickListener { sendIntent(ArcadeHistoryFilterState.PasswordClicked) }
            tvResendMail.setOnClickListener { sendIntent(ArcadeHistoryFilterState.ResendEmailClicked) }
            // Sign-out is not sent on tap. A new dialog is created on every tap, and
            // SignOutConfirmed goes out only from its positive button.
            labelSignOut.setOnClickListener {
                showDialog(createAlertDialog {
                    setMessage(LangSet.getString("signout_check"))
                    setPositiveText(LangSet.getString("sign_out_btn"))
                    setPositiveClickListener(DialogButtonClickListener {
                        sendIntent(ArcadeHistoryFilterState.SignOutConfirmed)
                    })
                    setNegativeText(LangSet.getString("cancel"))
                })
            }
            // Unlike sign-out, deletion sends its intent straight away; the dialogs for it arrive
            // later as effects.
            labelDeleteAccount.setOnClickListener { sendIntent(ArcadeHistoryFilterState.DeleteAccountClicked) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first Created intent is issued in onCreate, before the view exists, through
        // processIntent rather than sendIntent.
        processIntent(ArcadeHistoryFilterState.Created)
        // The collection runs in the fragment's lifecycleScope, so it stops when the fragment is
        // destroyed. Each callback sends Created again, reloading the screen in response to bus
        // events.
        lifecycleScope.launch {
            eventBus.subscribe { sendIntent(ArcadeHistoryFilterState.Created) }
        }
    }

    override fun processEffect(effect: AccountInfoEffect) {
        when (effect) {
            // Its positive button sends DeleteAccountConfirmed. No negative button is set, so the
            // confirming action is the only button offered.
            AccountInfoEffect.ResetClicked -> showDialog(createAlertDialog {
                setMessage(LangSet.getString("alrt_del_account_txt"))
                setPositiveText(LangSet.getString("create_password_btn"))
                setPositiveClickListener(DialogButtonClickListener {
                    sendIntent(ArcadeHistoryFilterState.DeleteAccountConfirmed)
                })
            })

            // Informational only: it has no click listener, so dismissing it sends nothing.
            AccountInfoEffect.ArgsLoaded -> showDialog(createAlertDialog {
                setMessage(LangSet.getString("del_account_email"))
                setPositiveText(LangSet.getString("ok"))
            })

            AccountInfoEffect.PeriodSelected -> showDialog(leaveServiceConfirmDialog)

            // The bus event is posted before navigateClearing is called with account_info and true
            // to leave this screen.
            AccountInfoEffect.SignOut -> {
                eventBus.post(EventBusEvent.Account.SignedOut)
                navigateClearing(R.id.account_info, true)
            }

            is AccountInfoEffect.CardTypeSelected -> {
                // The effect's own data is not read; this branch always opens phone verification
                // with the VerifyPhone spec.
                navigateTo(DeepLink.PhoneVerification(PhoneNumberValidationSpec.VerifyPhone))
            }
            // Shown as a separate fragment on the parent fragment manager, tagged with the class's
            // simple name.
            AccountInfoEffect.ApplyClicked -> PasswordChange.instance().show(
                parentFragmentManager,
                PasswordChange::class.java.simpleName
            )

            is AccountInfoEffect.ContentTypeSelected -> {
                // Unlike the phone route, this passes the effect's contentType into the deep link
                // and applies the default nav options.
                navigateWith(DeepLink.ContentDetail(effect.contentType), defaultNavOptions())
            }
        }
    }

    override fun processState(state: AccountInfoState) {
        binding { renderView(state) }
    }

    /**
     * Only email and phone come from state; every other text is fixed once in initView.
     */
    private fun renderView(state: AccountInfoState) {
        binding {
            userEmail.text = state.email
            contactPhone.text = state.phone
        }
    }
}
