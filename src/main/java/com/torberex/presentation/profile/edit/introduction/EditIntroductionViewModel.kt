/*
 * Backs a screen for editing a user's self-introduction. Each load signal fetches the profile for
 * the user id read from saved state, and the result is mapped into Loading, Success or Error
 * state. Success holds both the loaded text and an editable draft. Intents change the draft, save
 * it through the update use case, or decide whether going back needs a confirmation dialog.
 */
package com.torberex.presentation.profile.edit.introduction

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.usecase.user.GetUserProfileUseCase
import com.torberex.domain.usecase.user.UpdateUserSelfIntroductionUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EditIntroductionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val updateUserSelfIntroductionUseCase: UpdateUserSelfIntroductionUseCase
) : MVIViewModel<EditIntroductionIntent, EditIntroductionState, EditIntroductionEffect>() {
    private val userId: Long
    private val editIntroductionResult: StateFlow<ApiResult<UserProfileEntity>>

    init {
        // Falls back to -1 when no user id was passed in
        userId = savedStateHandle[USERID] ?: -1

        // flatMapLatest cancels a fetch still in flight when a new load signal arrives, so only
        // the latest request sets state. With SharingStarted.Lazily the upstream starts on the
        // first collection, which is the collector launched below, and Loading is the value until
        // a result arrives.
        editIntroductionResult = getLoadDataSignal()
            .flatMapLatest {
                getUserProfileUseCase(userId).asResult()
            }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

        // Each result replaces the whole state. On Success both the original and the draft text
        // get the loaded description, so the draft starts equal to the saved text. A reload
        // therefore discards any unsaved edits.
        viewModelScope.launch {
            editIntroductionResult.collect {
                setState {
                    when (it) {
                        is ApiResult.Loading -> EditIntroductionState.Loading
                        is ApiResult.Success -> EditIntroductionState.Success(
                            userId = userId,
                            selfIntroduction = it.data.selfDescription,
                            newSelfIntroduction = it.data.selfDescription
                        )
                        is ApiResult.Error -> {
                            EditIntroductionState.Error
                        }
                    }
                }
            }
        }
    }

    override fun createInitialState(): EditIntroductionState.Loading {
        return EditIntroductionState.Loading
    }

    override suspend fun processIntent(intent: EditIntroductionIntent) {
        when (intent) {
            is EditIntroductionIntent.SelfIntroductionChanged -> updateNewSelfIntroductionState(intent.value)
            EditIntroductionIntent.SaveButtonClicked -> updateSelfIntroduction()
            EditIntroductionIntent.PopBackClicked -> processPopBack()
            EditIntroductionIntent.OnRefresh -> onRefresh()
        }
    }

    /**
     * Typing is ignored unless the profile has loaded. copy keeps userId and the original text and
     * replaces only the draft.
     */
    private fun updateNewSelfIntroductionState(text: String) {
        if (state.value !is EditIntroductionState.Success) return
        val currentState = state.value as EditIntroductionState.Success

        setState { currentState.copy(newSelfIntroduction = text) }
    }

    /**
     * The state is captured before launching, so the text sent is the draft at the moment of the
     * click. Saving is ignored outside Success.
     */
    private fun updateSelfIntroduction() {
        if (state.value !is EditIntroductionState.Success) return
        val currentState = state.value as EditIntroductionState.Success

        viewModelScope.launch {
            updateUserSelfIntroductionUseCase.invoke(
                UpdateUserSelfIntroductionUseCase.Params(
                    userId = currentState.userId,
                    selfIntroduction = currentState.newSelfIntroduction
                )
            ).asResult()
                .onEach { result -> setLoadingEffect { result is ApiResult.Loading } }
                .collect { result ->
                    when (result) {
                        is ApiResult.Loading -> return@collect
                        is ApiResult.Success -> setEffect {
                            EditIntroductionEffect.UpdateSelfIntroductionComplete
                        }
                        is ApiResult.Error -> setToastEffect { result.exception.asBaseExceptionOrNull()?.message
                            ?: LangSet.get("disconnect_interval")}
                    }
                }
        }
    }

    private fun processPopBack() {
        // Only a loaded state whose enableSaveButton is true asks for confirmation before leaving.
        // Loading or Error states always navigate back directly.
        val effect = when (val currentState = state.value) {
            is EditIntroductionState.Success -> {
                if (!currentState.enableSaveButton) {
                    EditIntroductionEffect.NavigatePopBackEffect
                } else {
                    EditIntroductionEffect.ShowPopBackConfirmDialog
                }
            }
            else -> {
                EditIntroductionEffect.NavigatePopBackEffect
            }
        }

        setEffect { effect }
    }

    companion object {
        /**
         * Key under which the navigation argument holding the user id is read from
         * SavedStateHandle.
         */
        private const val USERID = "userId"
    }
}
