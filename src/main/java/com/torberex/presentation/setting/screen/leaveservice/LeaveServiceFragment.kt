/*
 * Account-deletion screen: it fills its labels from LangSet keys, turns each text edit, radio
 * selection and leave-button click into a LeaveServiceIntent sent with setIntent, and redraws from
 * LeaveServiceState in processState. The password field's visibility, the free-text reason field's
 * visibility and whether the leave button is enabled all come from the Success state, so those
 * rules live in the view model. A Restart effect makes processEffect publish a sign-out event on
 * the injected EventBus and then restart the app.
 */
package com.torberex.presentation.setting.screen.leaveservice

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.restartApp
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import com.torberex.presentation.setting.databinding.FragmentLeaveServiceBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class LeaveServiceFragment : Hilt_LeaveServiceFragment<FragmentLeaveServiceBinding, LeaveServiceIntent, LeaveServiceState, LeaveServiceEffect>(FragmentLeaveServiceBinding::inflate) {
    /**
     * Created through viewModels(), so the view model is scoped to this fragment and kept across
     * configuration changes while the fragment exists.
     */
    override val viewModel: LeaveServiceViewModel by viewModels()

    /**
     * Filled by Hilt field injection before the view is used, and read only when handling the
     * Restart effect.
     */
    @Inject
    lateinit var eventBus: EventBus

    override fun initView() {
        binding.toolbar.apply {
            title = LangSet["cnfm_del_account_ttl"]
            setNavigationOnClickListener {
                navPopBack()
            }
        }
        binding.tvTitle.text = LangSet["del_account_reason"]
        binding.rbNoUsed.text = LangSet["del_account_1"]
        binding.rbHardUse.text = LangSet["del_account_2"]
        binding.rbDislikePointPurchase.text = LangSet["del_account_3"]
        binding.rbWantNewAccount.text = LangSet["del_account_4"]
        binding.rbEtc.text = LangSet["del_account_9"]
        binding.tvPassword.text = LangSet["del_account_pw"]
        binding.inputReason.editText?.hint = LangSet["del_account_reason_etc_detail"]
        binding.inputReason.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let {
                    // Sends the whole current text on every change, not just the typed part, so
                    // typing "ab" sends "a" and then "ab"; a null sequence sends nothing.
                    setIntent(LeaveServiceIntent.OnChangedReason(it))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.inputPassword.hint = LangSet["del_account_type_pw_ph"]
        binding.inputPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let {
                    // Like the reason field, each keystroke sends the full password text for the
                    // view model to validate.
                    setIntent(LeaveServiceIntent.OnChangedPassword(it))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.btnLeaveService.apply {
            text = LangSet["del_account_cnfm_btn"]
            setOnClickListener {
                setIntent(LeaveServiceIntent.OnClickLeaveService)
            }
        }

        // Each radio button sends its fixed reason id, 0 through 4 in button order. Only the
        // checked transition is sent, so the unchecked callback of the button being deselected
        // does not produce a second intent.
        binding.rbNoUsed.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                setIntent(LeaveServiceIntent.OnClickReason(0))
            }
        }

        binding.rbHardUse.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                setIntent(LeaveServiceIntent.OnClickReason(1))
            }
        }

        binding.rbDislikePointPurchase.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                setIntent(LeaveServiceIntent.OnClickReason(2))
            }
        }

        binding.rbWantNewAccount.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                setIntent(LeaveServiceIntent.OnClickReason(3))
            }
        }

        binding.rbEtc.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                // Id 4 equals reasonEtcId, the selection that should make the view model show the
                // free-text reason field.
                setIntent(LeaveServiceIntent.OnClickReason(4))
            }
        }

        // Hide the leave button while the soft keyboard is shown
        KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) { isShown ->
            binding.btnLeaveService.isVisible = !isShown
        }
    }

    override fun processState(state: LeaveServiceState) {
        // Any state other than Success leaves the views as they were.
        if (state is LeaveServiceState.Success) {
            // SNS users have no password to confirm, so the label and the input are hidden
            // together.
            binding.tvPassword.isVisible = !state.isSnsUser
            binding.inputPassword.isVisible = !state.isSnsUser
            binding.inputReason.isVisible = state.visibleInputReason
            binding.btnLeaveService.isEnabled = state.enableLeaveService
        }
    }

    override fun processEffect(effect: LeaveServiceEffect) {
        if (effect is LeaveServiceEffect.Restart) {
            // The sign-out event is published before restartApp, so subscribers in this process
            // receive it before the restart.
            eventBus.publishEvent(Event.Auth.SignOutEvent)
            restartApp()
        }
    }

    /**
     * These values match the ids sent by the rbNoUsed and rbEtc listeners.
     */
    companion object {
        const val defaultReasonId = 0
        const val reasonEtcId = 4
    }
}
