/*
 * Backs the qualification edit screen: it loads a user's profile, keeps edits to the qualification
 * in screen state, and turns list actions into server calls. The load runs through
 * editQualificationResult, which restarts the profile request whenever the load signal fires, and
 * is collected from init into StateCollector. Field edits (capacity, work type, skill, related
 * fields) only copy the Success state, and they are sent in one update when the user goes back.
 * Adding an entry calls the update use case at once and feeds its Success result to a
 * StateCollector. Deleting first shows a dialog effect, and only the confirm intent calls the
 * delete use case, after which onRefresh runs. Most handlers do nothing unless the state is
 * Success.
 */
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
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.model.toUpdateQualificationParam
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model with the SavedStateHandle of its navigation entry and five user use
 * cases. The three delete use cases map one to one to the three delete-confirm intents.
 */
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
     * Read once at construction from the saved arguments under USERID. When the key is missing the
     * value is -1, and that -1 is still passed to the profile load below. Later update and delete
     * calls take the id from the Success state instead of this field.
     */
    internal val userId: Long = savedStateHandle[USERID] ?: -1

    /**
     * The profile load stream is shared as a StateFlow that begins as ApiResult.Loading. With
     * SharingStarted.Lazily it starts at its first collector, which is the one launched in init,
     * and then stays active for the life of viewModelScope.
     */
    private val editQualificationResult: StateFlow<ApiResult<UserProfileEntity>> =
        getLoadDataSignal()
            .flatMapLatest {
                // flatMapLatest cancels a still-running load when the signal fires again, so only
                // the newest request's results go on. For example, two quick refreshes yield the
                // results of the second one only.
                getUserProfileUseCase(userId).asResult()
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = ApiResult.Loading
            )


    init {
        viewModelScope.launch {
            // Every value of the load stream, Loading and Error included, is handed to a
            // StateCollector bound to this view model. The add handlers reuse the same collector
            // type for their Success results.
            editQualificationResult.collect(StateCollector(this@EditQualificationViewModel))
        }
    }

    /**
     * The screen starts in Loading, so the edit, add and delete handlers that need Success do
     * nothing until a profile has arrived.
     */
    override fun createInitialState(): EditQualificationState.Loading = EditQualificationState.Loading

    /**
     * Each intent maps to one private handler. Handlers that call the server launch a coroutine in
     * viewModelScope and return at once, so several requests can be in flight together.
     */
    override suspend fun processIntent(intent: EditQualificationIntent) {
        when (intent) {
            // When a qualification is loaded, back only starts the save. NavigateBack is sent
            // directly only in the other case.
            EditQualificationIntent.PopBackClicked -> processPopBack()
            is EditQualificationIntent.DeleteClicked -> deleteItem(intent.value)
            is EditQualificationIntent.CertificateDeleteConfirmed -> deleteCertificateItem(intent.value)
            is EditQualificationIntent.AbroadDeleteConfirmed -> deleteAbroadItem(intent.value)
            is EditQualificationIntent.EducationDeleteConfirmed -> deleteEducationItem(intent.value)
            is EditQualificationIntent.CapacityChanged -> updateCapacity(intent.value)
            is EditQualificationIntent.WorkTypeChanged -> updateWorkType(intent.value)
            is EditQualificationIntent.SkillChanged -> updateSkill(intent.value)
            is EditQualificationIntent.RelateFieldChanged -> updateRelateField(intent.value)
            // Opens the related-field picker, seeded with the current related fields.
            EditQualificationIntent.EditRelatedFieldClicked -> navigateToRelateFieldSelector()
            is EditQualificationIntent.AddClicked -> addItem(intent.value)
            EditQualificationIntent.OnRefresh -> onRefresh()
        }
    }

    /**
     * Leaving a loaded qualification saves it; in Loading or Error the screen just closes.
     */
    private fun processPopBack() {
        // The local edits (work type, capacity, skill, related fields) are saved on leaving.
        // Without a loaded qualification nothing is saved and the screen just closes.
        val currentState = state.value as? EditQualificationState.Success
        // The failed Success cast and a null qualification both lead to the plain close below. The
        // qualification is a snapshot taken at the back press, so edits arriving after this line
        // are not in the saved request.
        val qualification = currentState?.qualification
        if (qualification == null) {
            setEffect { EditQualificationEffect.NavigateBack }
            return
        }
        viewModelScope.launch {
            // setLoadingEffect gets true for the Loading result and false for Success or Error, so
            // the loading effect is on only while the request is pending. Only Success sends
            // UpdateQualificationComplete; on Error a toast is shown and no close effect is sent.
            updateUserProfileUseCase(
                UpdateUserProfileUseCase.Params(
                    currentState.userId,
                    qualification.toUpdateQualificationParam()
                )
            ).asResult().onEach { result ->
                setLoadingEffect { result is ApiResult.Loading }
            }.collect { result ->
                when (result) {
                    is ApiResult.Loading -> Unit
                    is ApiResult.Success -> setEffect { EditQualificationEffect.UpdateQualificationComplete }
                    is ApiResult.Error -> setToastEffect {
                        // The exception's own message is used when it converts to a base exception
                        // and has a message; otherwise the LangSet entry is shown. Every handler
                        // here that calls the server uses this same fallback.
                        result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                    }
                }
            }
        }
    }

    /**
     * Local edits are saved when the screen is left. Nothing is sent to the server here. The edit
     * is ignored unless the state is Success with a non-null qualification.
     */
    private fun updateCapacity(capacity: String) {
        // Only Success with a loaded qualification accepts the edit. In any other state the typed
        // value is dropped, not queued.
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        // toIntOrNull keeps only whole numbers: "12" gives 12, while "", "1.5" or "12a" give null.
        // So clearing the field or typing a non-number stores null as the unit.
        setState {
            currentState.copy(
                qualification = qualification.copy(
                    works = qualification.works.copy(unit = capacity.toIntOrNull())
                )
            )
        }
    }

    private fun updateWorkType(workTypeEntity: WorkTypeEntity) {
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        // The copy is built from the state read just above, and works is copied rather than
        // replaced, so the unit set by updateCapacity stays.
        setState {
            currentState.copy(
                qualification = qualification.copy(
                    works = qualification.works.copy(type = workTypeEntity)
                )
            )
        }
    }

    private fun updateSkill(skill: String) {
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        setState {
            currentState.copy(
                qualification = qualification.copy(skill = skill)
            )
        }
    }

    private fun updateRelateField(list: List<RelatedFieldUiModel>) {
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        // The given list replaces the old related fields as a whole, so an empty list clears them.
        setState {
            currentState.copy(
                qualification = qualification.copy(
                    relatedFieldList = list
                )
            )
        }
    }

    private fun navigateToRelateFieldSelector() {
        val currentState = state.value as? EditQualificationState.Success ?: return
        val qualification = currentState.qualification ?: return

        // Every current field is passed with its id and key, and its third constructor argument is
        // set to true whatever it was in state.
        setEffect {
            EditQualificationEffect.NavigateToRelateFieldSelector(
                qualification.relatedFieldList.map { RelatedFieldUiModel(it.id, it.key, true) }
            )
        }
    }

    /**
     * Adding an item goes to the server right away. It does not go through the local edit path.
     */
    private fun addItem(item: QualificationContentsUiModel) {
        // addItem itself checks no state; each add handler does its own Success check.
        when (item) {
            is QualificationContentsUiModel.CertificateItem -> addCertificateItem(item)
            is QualificationContentsUiModel.AbroadItem -> addAbroadItem(item)
            is QualificationContentsUiModel.EducationItem -> addEducationItem(item)
            // Headers and spacers are not entries.
            else -> Unit
        }
    }

    /**
     * On Success the state is rebuilt from the returned profile (StateCollector), so local edits
     * made while the request was running are replaced. Other results leave the state as it is.
     */
    private fun addAbroadItem(item: QualificationContentsUiModel.AbroadItem) {
        // Adding during Loading or Error is dropped without a toast.
        val currentState = state.value as? EditQualificationState.Success ?: return

        // Unlike the back-press save, no loading effect is set here, and the Loading result is
        // passed over in both steps.
        viewModelScope.launch {
            updateUserProfileUseCase(
                UpdateUserProfileUseCase.Params(
                    userId = currentState.userId,
                    param = item.toUpdateAbroadParam()
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            // Errors are handled in onEach and Success in collect. Both steps see
                            // the same results, so each result gets at most one reaction.
                            setToastEffect {
                                result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                            }
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // A fresh StateCollector is made for this one result, and no separate
                            // load request is started. The delete handlers differ here: they call
                            // onRefresh instead.
                            StateCollector(this@EditQualificationViewModel).emit(result)
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * This follows the same flow as addAbroadItem: only Success updates the state.
     */
    private fun addCertificateItem(item: QualificationContentsUiModel.CertificateItem) {
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            updateUserProfileUseCase(
                UpdateUserProfileUseCase.Params(
                    userId = currentState.userId,
                    param = item.toUpdateCertificateParam()
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            setToastEffect {
                                result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                            }
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            StateCollector(this@EditQualificationViewModel).emit(result)
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * This follows the same flow as addAbroadItem: only Success updates the state.
     */
    private fun addEducationItem(item: QualificationContentsUiModel.EducationItem) {
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            updateUserProfileUseCase(
                UpdateUserProfileUseCase.Params(
                    userId = currentState.userId,
                    param = item.toUpdateEducationParam()
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            setToastEffect {
                                result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                            }
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            StateCollector(this@EditQualificationViewModel).emit(result)
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Delete takes two steps. This handler only shows the matching confirm dialog with the item,
     * and nothing is removed until the matching DeleteConfirmed intent comes back. It checks no
     * state, so the dialog can open in any state, but the confirmed delete is dropped outside
     * Success.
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
            // Headers and spacers are not entries.
            else -> Unit
        }
    }

    /**
     * item.id is sent as the entry's id. On Success the profile is read again, so local edits made
     * meanwhile are replaced.
     */
    private fun deleteAbroadItem(item: QualificationContentsUiModel.AbroadItem) {
        // The Success guard is checked when the confirm intent arrives, not when the dialog
        // opened.
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            // userId comes from the state snapshot, while the entry id comes from the item the
            // dialog was shown for.
            deleteUserAbroadUseCase(
                DeleteUserAbroadUseCase.Params(
                    userId = currentState.userId,
                    abroadId = item.id
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            // On failure the entry stays in the list and only the toast is shown.
                            setToastEffect {
                                result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                            }
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The profile is read again, so the list drops the deleted entry.
                            onRefresh()
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * This follows the same flow as deleteAbroadItem: only Success reloads the profile.
     */
    private fun deleteCertificateItem(item: QualificationContentsUiModel.CertificateItem) {
        // Same guard as deleteAbroadItem: a delete confirmed while the state is not Success is
        // dropped.
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            deleteUserCertificateUseCase(
                DeleteUserCertificateUseCase.Params(
                    userId = currentState.userId,
                    certificateId = item.id
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            setToastEffect {
                                result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                            }
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The profile is read again, so the list drops the deleted entry.
                            onRefresh()
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * This follows the same flow as deleteAbroadItem: only Success reloads the profile.
     */
    private fun deleteEducationItem(item: QualificationContentsUiModel.EducationItem) {
        // The education id goes in educationId. A failed request leaves the state untouched and
        // only shows the toast.
        val currentState = state.value as? EditQualificationState.Success ?: return

        viewModelScope.launch {
            deleteUserEducationUseCase(
                DeleteUserEducationUseCase.Params(
                    userId = currentState.userId,
                    educationId = item.id
                )
            )
                .asResult()
                .onEach { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            setToastEffect {
                                result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                            }
                        }

                        else -> Unit
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The profile is read again, so the list drops the deleted entry.
                            onRefresh()
                        }

                        else -> Unit
                    }
                }
        }
    }

    companion object {
        /**
         * This is the key of the user id argument in SavedStateHandle. If no argument is saved
         * under this name, userId falls back to -1.
         */
        private const val USERID = "userId"
    }
}
