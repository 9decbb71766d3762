/*
 * Drives the screen that offers to release a dormant account, turning user actions into intents
 * for the view model and rendering what comes back. Setup is sent once from onCreate, and the
 * toolbar arrow, the cancel button and system back all send the same CancelClicked intent.
 * processState only fills in the user name. processEffect reacts to two outcomes: after an unlock
 * it publishes a sign-in event and shows a completion dialog whose OK button leaves the screen;
 * after a sign-out it publishes a sign-out event and leaves at once.
 */
package com.torberex.presentation.auth.dormant

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.torberex.design.resource.R
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogAlign
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.auth.databinding.FragmentUnlockDormantBinding
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.getActivityTextDirection
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class UnlockDormantFragment :
    Hilt_UnlockDormantFragment<FragmentUnlockDormantBinding, UnlockDormantIntent, UnlockDormantState, UnlockDormantEffect>(
        FragmentUnlockDormantBinding::inflate
    ) {

    /**
     * Injected by Hilt and used only in processEffect to announce auth changes to the rest of the
     * app before this screen closes.
     */
    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: UnlockDormantViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so Setup is tied to the fragment's creation
        // rather than to view setup.
        setInitialIntent(UnlockDormantIntent.Setup)
        // System back is routed through CancelClicked instead of popping directly, so leaving the
        // screen always goes through the view model first.
        bindBackPressCallback {
            setIntent(UnlockDormantIntent.CancelClicked)
        }
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            setIntent(UnlockDormantIntent.CancelClicked)
        }

        binding.tvTitle.text = LangSet["release_inactive_notice"]

        binding.tvDescription.text = LangSet["press_release_btn"]
        // Uses the activity's text direction so the localized description lines up with the
        // activity's layout direction.
        binding.tvDescription.textDirection = getActivityTextDirection()

        binding.tvDescription2.text = LangSet["legal_inactive_notice"]
        binding.tvDescription2.textDirection = getActivityTextDirection()

        binding.btnUnlock.text = LangSet["release_inactive"]
        binding.btnUnlock.setOnClickListener {
            setIntent(UnlockDormantIntent.UnlockClicked)
        }
        binding.btnCancel.text = LangSet["cancel"]
        binding.btnCancel.setOnClickListener {
            setIntent(UnlockDormantIntent.CancelClicked)
        }
    }

    /**
     * Only the name is rendered; with the default empty string the label stays blank until a state
     * with a name arrives.
     */
    override fun processState(state: UnlockDormantState) {
        binding.tvUserName.text = state.userName
    }

    override fun processEffect(effect: UnlockDormantEffect) {

        when (effect) {
            UnlockDormantEffect.DormantUnlockComplete -> {
                // The sign-in event is published as soon as the effect arrives, while leaving the
                // screen waits for the user to press OK in the dialog.
                eventBus.publishEvent(Event.Auth.SignInEvent)
                val spec = Builder().run {
                    illustrationImage = R.drawable.ic_illust_unlock
                    title = LangSet["release_inactive_complete"]
                    message = LangSet["active_status_notice"]
                    positiveText = LangSet["ok"]
                    positiveClicked = DialogButtonClickListener {
                        navPopBack()
                    }
                    titleAlign = DialogAlign.CENTER
                    messageAlign = DialogAlign.CENTER
                    buttonAlign = DialogAlign.CENTER
                    // Not cancelable, so the dialog is left through its OK button, which is the
                    // step that pops this screen.
                    cancelable = false
                    build()
                }
                showAlert(spec)
            }
            UnlockDormantEffect.SignOutComplete -> {
                // Published before navPopBack, so subscribers get the sign-out event while this
                // fragment is still in place.
                eventBus.publishEvent(Event.Auth.SignOutEvent)
                navPopBack()
            }
        }
    }
}
