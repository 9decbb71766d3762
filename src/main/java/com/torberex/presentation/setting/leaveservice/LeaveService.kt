/*
 * Runs the account-deletion screen as a fragment over an MVI view model. The view is filled with
 * localized labels, and user input is turned into LeaveServiceIntent values: a 0-based reason
 * index, the reason and password text, and the confirm tap. State only switches the confirm
 * button's enabled flag. The Completed effect sends home navigation on the event bus and closes
 * the screen.
 */
package com.torberex.presentation.setting.leaveservice

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.navigateBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import com.torberex.presentation.setting.databinding.FragmentLeaveServiceBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LeaveService : MVIFragment<FragmentLeaveServiceBinding, LeaveServiceIntent, LeaveServiceState, LeaveServiceEffect>(
    FragmentLeaveServiceBinding::inflate
) {

    companion object {
        /**
         * Matches the index sent by reasonEtcRadio, the last of the five radios.
         */
        const val reasonEtcId = 4
        const val defaultReasonId = 0
    }

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: LeaveServiceViewModel by viewModels()

    /**
     * Resolved once when the fragment instance is constructed, so it keeps that moment's language.
     */
    override val title: String = LangSet["cnfm_del_account_ttl"]

    override fun initView() = binding {
        reasonTitle.text = LangSet["del_account_reason"]
        reasonRadio1.text = LangSet["del_account_1"]
        reasonRadio2.text = LangSet["del_account_2"]
        reasonRadio3.text = LangSet["del_account_3"]
        reasonRadio4.text = LangSet["del_account_4"]
        reasonEtcRadio.text = LangSet["del_account_9"]
        inputReason.editText?.hint = LangSet["del_account_reason_etc_detail"]
        passwordLabel.text = LangSet["del_account_pw"]
        inputPassword.hint = LangSet["del_account_type_pw_ph"]
        btnLeaveService.text = LangSet["del_account_cnfm_btn"]

        reasonRadio1.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            // Indexes run 0 to 4 in radio order, with reasonRadio1 as 0.
            setIntent(LeaveServiceIntent.ReasonSelected(0))
        }
        reasonRadio2.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            setIntent(LeaveServiceIntent.ReasonSelected(1))
        }
        reasonRadio3.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            setIntent(LeaveServiceIntent.ReasonSelected(2))
        }
        reasonRadio4.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            setIntent(LeaveServiceIntent.ReasonSelected(3))
        }
        reasonEtcRadio.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) return@setOnCheckedChangeListener
            setIntent(LeaveServiceIntent.ReasonSelected(4))
        }

        // Each text change is wrapped into an intent and dispatched
        val reasonChanged = LeaveServiceIntent::ReasonTextChanged to ::setIntent
        inputReason.editText?.doAfterTextChanged { text ->
            reasonChanged.second(reasonChanged.first(text?.toString().orEmpty()))
        }

        // Same wrapping as the reason field, with PasswordTextChanged.
        val passwordChanged = LeaveServiceIntent::PasswordTextChanged to ::setIntent
        inputPassword.editText?.doAfterTextChanged { text ->
            passwordChanged.second(passwordChanged.first(text?.toString().orEmpty()))
        }

        btnLeaveService.setOnClickListener {
            setIntent(LeaveServiceIntent.ConfirmClicked)
        }

        // Hide the confirm button while the soft keyboard is open
        KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) { isOpen ->
            btnLeaveService.isVisible = !isOpen
        }

        // Sent last, after every listener and the keyboard watcher are attached.
        setIntent(LeaveServiceIntent.Init)
    }

    override fun processState(state: LeaveServiceState) {
        binding {
            // The keyboard watcher controls visibility separately, so the button can be used only
            // when it is both enabled here and the keyboard is closed.
            btnLeaveService.isEnabled = state.isLeaveEnabled
        }
    }

    override fun handleEffect(effect: LeaveServiceEffect) {
        when (effect) {
            is LeaveServiceEffect.Completed -> {
                // Posted while this fragment is still attached, just before it pops itself.
                eventBus.post(EventBusEvent.Navigation.Home)
                navigateBack()
            }
        }
    }
}
