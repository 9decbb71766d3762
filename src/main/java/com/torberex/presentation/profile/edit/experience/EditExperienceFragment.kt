/*
 * Hosts the screen for editing a user's work experience list. It uses an intent, state and effect
 * loop. Toolbar, system back, retry and adapter clicks only send intents to the view model through
 * setIntent. processState switches between the loading, list and error views. processEffect
 * handles one-off actions: the delete confirmation, finishing after an update, and plain
 * navigation back.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.dialog.deleteAlertDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.addUnderDividerItemDecoration
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.databinding.FragmentEditExperienceBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class EditExperienceFragment :
    Hilt_EditExperienceFragment<FragmentEditExperienceBinding, EditExperienceIntent, EditExperienceState, EditExperienceEffect>(
        FragmentEditExperienceBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: EditExperienceViewModel by viewModels()

    /**
     * The adapter does not change items itself. It forwards the clicked value as an intent, so
     * adding and deleting are decided by the view model.
     */
    private val experienceAdapter by lazy {
        EditExperienceAdapter(
            actionAddItem = { setIntent(EditExperienceIntent.ItemAddClicked(it)) },
            actionDeleteItem = { setIntent(EditExperienceIntent.ItemDeleteClicked(it)) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press does not pop the screen directly. Leaving happens only when an effect below
        // calls navPopBack.
        bindBackPressCallback {
            setIntent(EditExperienceIntent.PopBackClicked)
        }
    }

    override fun initView() {
        binding.toolbar.apply {
            title = LangSet["work_experience"]
            setNavigationOnClickListener {
                setIntent(EditExperienceIntent.PopBackClicked)
            }
        }

        binding.rvWorkExperience.apply {
            adapter = experienceAdapter
            addUnderDividerItemDecoration()
        }

        binding.viewNetworkError.setOnRetryClickListener {
            setIntent(EditExperienceIntent.OnRefresh)
        }
    }

    /**
     * Visibility is updated for every state. The list is resubmitted only on Success, so Loading
     * or Error hide the adapter's last list without clearing it.
     */
    override fun processState(state: EditExperienceState) {
        renderInitializeState(state)
        if (state is EditExperienceState.Success) {
            experienceAdapter.submitList(state.experienceList)
        }
    }

    /**
     * Exactly one of the three views shows for Loading, Success or Error. Any other state hides
     * all three.
     */
    private fun renderInitializeState(state: EditExperienceState) {
        binding.pbLoading.isVisible = state is EditExperienceState.Loading
        binding.rvWorkExperience.isVisible = state is EditExperienceState.Success
        binding.viewNetworkError.isVisible = state is EditExperienceState.Error
    }

    override fun processEffect(effect: EditExperienceEffect) {
        when (effect) {
            is EditExperienceEffect.ShowDeleteDialog -> {
                // ItemDeleteClicked only leads here. Confirming the dialog is what sends
                // ItemDeleteConfirmed, carrying the same value the effect holds.
                showAlert(
                    spec = deleteAlertDialog {
                        setIntent(EditExperienceIntent.ItemDeleteConfirmed(effect.value))
                    }
                )
            }
            EditExperienceEffect.UpdateExperienceComplete -> {
                // The event is published before popping so bus subscribers learn the profile
                // changed. NavigatePopBack leaves without sending this notice.
                eventBus.publishEvent(Event.UserInfo.ProfileInfoChanged)
                navPopBack()
            }
            EditExperienceEffect.NavigatePopBack -> {
                navPopBack()
            }
        }
    }
}
