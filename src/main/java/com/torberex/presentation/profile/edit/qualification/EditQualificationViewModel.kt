package com.torberex.presentation.profile.edit.qualification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.model.user.WorkTypeEntity
import com.torberex.domain.usecase.user.DeleteUserAbroadUseCase
import com.torberex.domain.usecase.user.DeleteUserCertificateUseCase
import com.torberex.domain.usecase.user.DeleteUserEducationUseCase
import com.torberex.domain.usecase.user.GetUserProfileUseCase
import com.torberex.domain.usecase.user.UpdateUserProfileUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import com.torberex.presentation.profile.model.RelatedFieldUiModel
import com.torberex.presentation.profile.model.toUpdateAbroadParam
import com.torberex.presentation.profile.model.toUpdateCertificateParam
import com.torberex.presentation.profile.model.toUpdateEducationParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EditQualificationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val deleteUserAbroadUseCase: DeleteUserAbroadUseCase,
    private val deleteUserCertificateUseCase: DeleteUserCertificateUseCase,
    private val deleteUserEducationUseCase: DeleteUserEducationUseCase,
) : MVIViewModel<EditQualificationIntent, EditQualificationState, EditQualificationEffect>() {
    /**
     * A missing "userId" argument falls back to -1, and that value is sent to the profile request
     * and copied into every Success state unchanged.
     */
    private val userId: Long = savedStateHandle[USERID] ?: -1

    /**
     * flatMapLatest cancels a profile request still in flight whenever the load signal fires
     * again, so only the newest request can produce a state. SharingStarted.Lazily starts the
     * upstream at the first collector, which is the one in init, so loading begins when the view
     * model is built.
     */
    private val editQualificationResult: StateFlow<ApiResult<UserProfileEntity>> =
        getLoadDataSignal()
            .flatMapLatest {
                getUserProfileUseCase(userId).asResult()
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = ApiResult.Loading
            )


    init {
        viewModelScope.launch {
            // Each result replaces the whole state. A second Success, such as one after a reload,
            // rebuilds the state from server data and drops any local edits held in the previous
            // Success.
            editQualificationResult.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        setState {
                            EditQualificationState.Success(
                                qualification = result.data.qualification,
                                userId = userId
                            )
                        }
                    }

                    is ApiResult.Failure -> {
                        // A failed load swaps the screen to Error, and every later intent that
                        // needs Success then returns early.
                        setState {
                            EditQualificationState.Error(
                                throwable = result.throwable
                            )
                        }
                    }

                    else -> setState { EditQualificationState.Loading }
                }
            }
        }
    }

    /**
     * The screen always starts in Loading until the first profile result arrives.
     */
    override fun createInitialState(): EditQualificationState.Loading = EditQualificationState.Loading

    /**
     * Delete intents only ask for confirmation. The matching *DeleteConfirmed intent is what sends
     * the request.
     */
    override suspend fun processIntent(intent: EditQualificationIntent) {
        when (intent) {
            EditQualificationIntent.PopBackClicked -> processPopBack()
            is EditQualificationIntent.DeleteClicked -> deleteItem(intent.value)
            is EditQualificationIntent.CertificateDeleteConfirmed -> deleteCertificateItem(intent.value)
            is EditQualificationIntent.AbroadDeleteConfirmed -> deleteAbroadItem(intent.value)
            is EditQualificationIntent.EducationDeleteConfirmed -> deleteEducationItem(intent.value)
            is EditQualificationIntent.CapacityChanged -> updateCapacity(intent.value)
            is EditQualificationIntent.WorkTypeChanged -> updateWorkType(intent.value)
            is EditQualificationIntent.SkillChanged -> updateSkill(intent.value)
            is EditQualificationIntent.RelateFieldChanged -> updateRelateField(intent.value)
            EditQualificationIntent.EditRelatedFieldClicked -> navigateToRelateFieldSelector()
            is EditQualificationIntent.AddClicked -> addItem(intent.value)
            EditQualificationIntent.OnRefresh -> onRefresh()
        }
    }

    /**
     * isChanged is readable only in Success. In Loading or Error the back press is reported as
     * PopBackFailed instead of navigating.
     */
    private fun processPopBack() {
        // 1.content가 변경되었을 경우 - 확인 다이얼로그
        // 2.변경되지 않았을 경우 - pop back
        if (state.value is EditQualificationState.Success) {
            val currentState = state.value as? EditQualificationState.Success ?: return

            viewModelScope.launch {
                if (currentState.isChanged) {
                    setEffect { EditQualificationEffect.ShowContentChangedDialog }
                } else {
                    onEnableNavigateBack()
                }
            }
        } else {
            setEffect { EditQualificationEffect.PopBackFailed }
        }
    }

    /**
     * Every local edit sets isChanged, so a later back press shows ShowContentChangedDialog
     * instead of leaving. Nothing is sent to the server here. The edit is ignored unless the state
     * is Success with a non-null qualification.
     */
    private fun updateCapacity(capacity: String) {
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        setState {
            currentState.uiChangeState(isChanged = true)
                .copy(
                    qualification = qualification.copy(
                        capacity = capacity
                    )
                )
        }
    }

    /**
     * This follows the same rules as updateCapacity. It marks the state changed and only works in
     * Success with a qualification.
     */
    private fun updateWorkType(workTypeEntity: WorkTypeEntity) {
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        setState {
            currentState.uiChangeState(isChanged = true)
                .copy(
                    qualification = qualification.copy(workType = workTypeEntity)
                )
        }
    }

    private fun updateSkill(skill: String) {
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        setState {
            currentState.uiChangeState(isChanged = true)
                .copy(
                    qualification = qualification.copy(skill = skill)
                )
        }
    }

    /**
     * The whole related-field list is replaced, not merged.
     */
    private fun updateRelateField(list: List<RelatedFieldUiModel>) {
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        setState {
            currentState.uiChangeState(isChanged = true)
                .copy(
                    qualification = qualification.copy(relatedField = list)
                )
        }
    }

    /**
     * The current qualification, including unsaved edits, is handed to the selector. Nothing
     * happens without a Success state and a qualification.
     */
    private fun navigateToRelateFieldSelector() {
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        setEffect {
            EditQualificationEffect.NavigateToRelatedFieldSelector(qualification = qualification)
        }
    }

    /**
     * Adding an item goes to the server right away. It does not go through the local isChanged
     * edit path.
     */
    private fun addItem(item: QualificationContentsUiModel) {
        when (item) {
            is QualificationContentsUiModel.CertificateItem -> addCertificateItem(item)
            is QualificationContentsUiModel.AbroadItem -> addAbroadItem(item)
            is QualificationContentsUiModel.EducationItem -> addEducationItem(item)
        }
    }

    /**
     * currentState is captured before the request. On Success the new state is built from that
     * snapshot, so local edits made while the request was running are replaced, and isChanged
     * keeps the snapshot's value. Results other than Success leave the state as it is.
     */
    private fun addAbroadItem(item: QualificationContentsUiModel.AbroadItem) {
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            updateUserProfileUseCase(
                UpdateUserProfileUseCase.Params(
                    userId = currentState.userId,
                    form = item.toUpdateAbroadParam()
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Failure -> {
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The qualification comes from the response, not from merging the
                            // added item locally.
                            setState {
                                currentState.copy(
                                    userId = currentState.userId,
                                    qualification = result.data
                                )
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * This follows the same flow as addAbroadItem. The state snapshot is taken before the request,
     * and only Success updates it.
     */
    private fun addCertificateItem(item: QualificationContentsUiModel.CertificateItem) {
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            updateUserProfileUseCase(
                UpdateUserProfileUseCase.Params(
                    userId = currentState.userId,
                    form = item.toUpdateCertificateParam()
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Failure -> {
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            setState {
                                currentState.copy(
                                    userId = currentState.userId,
                                    qualification = result.data
                                )
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * This follows the same flow as addAbroadItem. The state snapshot is taken before the request,
     * and only Success updates it.
     */
    private fun addEducationItem(item: QualificationContentsUiModel.EducationItem) {
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            updateUserProfileUseCase(
                UpdateUserProfileUseCase.Params(
                    userId = currentState.userId,
                    form = item.toUpdateEducationParam()
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Failure -> {
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            setState {
                                currentState.copy(
                                    userId = currentState.userId,
                                    qualification = result.data
                                )
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * No deletion happens here. Each item type opens its own confirmation dialog, which carries
     * the item back through the matching confirmed intent.
     */
    private fun deleteItem(item: QualificationContentsUiModel) {
        when (item) {
            is QualificationContentsUiModel.CertificateItem -> {
                setEffect {
                    EditQualificationEffect.ShowCertificateDeleteDialog(
                        value = item
                    )
                }
            }

            is QualificationContentsUiModel.AbroadItem -> {
                setEffect {
                    EditQualificationEffect.ShowAbroadDeleteDialog(
                        value = item
                    )
                }
            }

            is QualificationContentsUiModel.EducationItem -> {
                setEffect {
                    EditQualificationEffect.ShowEducationDeleteDialog(
                        value = item
                    )
                }
            }
        }
    }

    /**
     * item.id is sent as messageId. The state is rebuilt from the pre-request snapshot using the
     * qualification the server returns, so local edits made during the request are lost.
     */
    private fun deleteAbroadItem(item: QualificationContentsUiModel.AbroadItem) {
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            deleteUserAbroadUseCase(
                DeleteUserAbroadUseCase.Params(
                    userId = currentState.userId,
                    messageId = item.id
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Failure -> {
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            setState {
                                currentState.copy(
                                    userId = currentState.userId,
                                    qualification = result.data
                                )
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * This follows the same flow as deleteAbroadItem: the id goes in as messageId, and only
     * Success updates the state.
     */
    private fun deleteCertificateItem(item: QualificationContentsUiModel.CertificateItem) {
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            deleteUserCertificateUseCase(
                DeleteUserCertificateUseCase.Params(
                    userId = currentState.userId,
                    messageId = item.id
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Failure -> {
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            setState {
                                currentState.copy(
                                    userId = currentState.userId,
                                    qualification = result.data
                                )
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * This follows the same flow as deleteAbroadItem: the id goes in as messageId, and only
     * Success updates the state.
     */
    private fun deleteEducationItem(item: QualificationContentsUiModel.EducationItem) {
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            deleteUserEducationUseCase(
                DeleteUserEducationUseCase.Params(
                    userId = currentState.userId,
                    messageId = item.id
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Failure -> {
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            setState {
                                currentState.copy(
                                    userId = currentState.userId,
                                    qualification = result.data
                                )
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }

    companion object {
        /**
         * This key must match the argument name used when navigating to this screen, or userId
         * falls back to -1.
         */
        private const val USERID = "userId"
    }
}
