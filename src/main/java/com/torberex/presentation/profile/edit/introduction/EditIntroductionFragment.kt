/*
 * Runs the self-introduction edit screen: each user action becomes an intent sent through
 * setIntent, and the view model answers with states for processState and one-time effects for
 * processEffect. Both the system back press and the toolbar arrow send PopBackClicked, so the view
 * model decides whether to leave at once or ask for confirmation first. Every text change is sent
 * as an intent. A Success state writes the text back into the field and sets whether saving is
 * allowed. After a save completes, a profile-changed event goes onto the shared event bus before
 * the screen closes.
 */
package com.torberex.presentation.profile.edit.introduction

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.torberex.core.ext.showToast
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.databinding.FragmentEditIntroductionBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class EditIntroductionFragment :
    Hilt_EditIntroductionFragment<FragmentEditIntroductionBinding, EditIntroductionIntent, EditIntroductionState, EditIntroductionEffect>(
        FragmentEditIntroductionBinding::inflate
    ) {

    override val viewModel: EditIntroductionViewModel by viewModels()
    @Inject lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the system back press goes through the view model, the same
        // way as the toolbar arrow, instead of popping the screen directly.
        bindBackPressCallback {
            setIntent(EditIntroductionIntent.PopBackClicked)
        }
    }

    override fun initView() {
        with(binding) {
            toolbar.apply {
                title = LangSet.get("self_introduction")
                setNavigationOnClickListener {
                    setIntent(EditIntroductionIntent.PopBackClicked)
                }
            }

            inputSelfIntroduction.apply {
                editText?.hint = LangSet.get("plz_intro_yourself")
                // Sends an intent on every change to the text; a null text is skipped.
                editText?.doOnTextChanged { text, _, _, _ ->
                    if (text != null) {
                        setIntent(EditIntroductionIntent.SelfIntroductionChanged(text.toString()))
                    }
                }
            }

            btnSave.apply {
                text = LangSet.get("save")
                setOnClickListener {
                    setIntent(EditIntroductionIntent.SaveButtonClicked)
                }
            }

            viewNetworkError.setOnRetryClickListener {
                // The retry button on the error view asks the view model to load again.
                setIntent(EditIntroductionIntent.OnRefresh)
            }
        }
    }

    override fun processState(state: EditIntroductionState) {
        // Visibility is updated for every state, but the text and the save button's enabled flag
        // change only in Success, so other states leave the last values in place.
        renderInitializeState(state)
        if (state is EditIntroductionState.Success) {
            binding.inputSelfIntroduction.setTextIfNewWithSelection(state.newSelfIntroduction)
            binding.btnSave.isEnabled = state.enableSaveButton
        }
    }

    private fun renderInitializeState(state: EditIntroductionState) {
        // Each view is shown only for its matching state, and the input field and save button both
        // follow the Success check.
        binding.pbLoading.isVisible = state is EditIntroductionState.Loading
        binding.inputSelfIntroduction.isVisible = state is EditIntroductionState.Success
        binding.btnSave.isVisible = state is EditIntroductionState.Success
        binding.viewNetworkError.isVisible = state is EditIntroductionState.Error
    }

    override fun processEffect(effect: EditIntroductionEffect) {
        when (effect) {
            is EditIntroductionEffect.NavigatePopBackEffect -> navPopBack()

            is EditIntroductionEffect.ShowPopBackConfirmDialog -> {
                val builder = Builder().apply {
                    message = LangSet.get("long_exit_msg")
                    positiveText = LangSet.get("ok")
                    // Confirming pops the screen directly from the fragment without sending
                    // another intent to the view model.
                    positiveClicked = DialogButtonClickListener {
                        navPopBack()
                    }
                    negativeText = LangSet.get("cancel")
                }
                showAlert(builder.build())
            }
            is EditIntroductionEffect.UpdateSelfIntroductionComplete -> {
                // The event is published first, then the keyboard is hidden and the toast shown
                // while the fragment is still on screen, and popping back comes last.
                eventBus.publishEvent(Event.UserInfo.ProfileInfoChanged)
                hideKeyboard()
                showToast(LangSet.get("toast_place_update_done"))
                navPopBack()
            }
        }
    }
}
