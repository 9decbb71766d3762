/*
 * Backs a screen for editing a user's work-experience entries as an MVI view model. A load signal
 * drives a profile fetch, and each result becomes Loading, Success or Error state. In Success
 * state the entries are sorted by id and followed by one blank row for new input. Intents from the
 * screen add an entry after local checks, ask for and then carry out a deletion, refresh, or leave
 * the screen. Add and delete call the server at once and then rebuild the list in state from the
 * Success snapshot read when the intent was handled, while loading and toast effects report
 * progress and failures.
 */
package com.torberex.presentation.profile.edit.experience

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.usecase.user.DeleteUserExperienceUseCase
import com.torberex.domain.usecase.user.GetUserProfileUseCase
import com.torberex.domain.usecase.user.UpdateUserProfileUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.profile.Const
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import com.torberex.domain.util.asResult
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EditExperienceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val deleteUserExperienceUseCase: DeleteUserExperienceUseCase,
) : MVIViewModel<EditExperienceIntent, EditExperienceState, EditExperienceEffect>() {

    /**
     * The id comes from the saved-state arguments under USERID; when it is absent, the fetch and
     * every later call use -1.
     */
    private val userId: Long = savedStateHandle[USERID] ?: -1L

    /**
     * Each emission of the load signal starts a fresh profile fetch, and flatMapLatest cancels any
     * fetch still running, so a refresh supersedes an older request. Lazily starts the fetch at
     * the first collector, which is the init block, and the value stays Loading until a result
     * arrives.
     */
    private val editExperienceResult: StateFlow<ApiResult<UserProfileEntity>> = getLoadDataSignal()
        .flatMapLatest { getUserProfileUseCase(userId).asResult() }
        .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    /**
     * Starts in Loading, which matches the initial value of editExperienceResult.
     */
    override fun createInitialState(): EditExperienceState.Loading = EditExperienceState.Loading

    /**
     * This collection runs for the life of viewModelScope, so every fetch result, including ones
     * triggered by later refreshes, is mapped into screen state.
     */
    init {
        viewModelScope.launch {
            editExperienceResult.collect {
                setState {
                    when (it) {
                        ApiResult.Loading -> EditExperienceState.Loading
                        is ApiResult.Success -> {
                            // Here a blank row is always appended, whatever the count, and a null
                            // list yields only the blank row. For example, entries with ids 7 and
                            // 3 become rows 3 and 7, followed by the blank one.
                            EditExperienceState.Success(
                                userId,
                                it.data.careerEntityList?.sortedBy { entity ->
                                    entity.id
                                }?.map { entity ->
                                    ExperienceUiModel(
                                        entity.id,
                                        entity.name,
                                        entity.employer,
                                        entity.from,
                                        entity.to,
                                        entity.detail
                                    )
                                }?.plus(ExperienceUiModel()) ?: listOf(ExperienceUiModel()),
                            )
                        }

                        is ApiResult.Error -> {
                            EditExperienceState.Error
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletion takes two intents: ItemDeleteClicked only asks the screen for a confirmation
     * dialog, and the server is called once ItemDeleteConfirmed arrives with the item.
     */
    override suspend fun processIntent(intent: EditExperienceIntent) {
        when (intent) {
            is EditExperienceIntent.ItemAddClicked -> {
                addExperienceItem(intent.value)
            }

            is EditExperienceIntent.ItemDeleteClicked -> {
                setEffect {
                    EditExperienceEffect.ShowDeleteDialog(intent.value)
                }
            }
            is EditExperienceIntent.ItemDeleteConfirmed -> {
                deleteExperienceItem(intent.value)
            }

            EditExperienceIntent.PopBackClicked -> {
                processPopBack()
            }
            EditExperienceIntent.OnRefresh -> {
                onRefresh()
            }
        }
    }

    /**
     * Runs only when the current state is Success; in any other state the intent is dropped
     * without feedback. The checks stop at the first failure with a toast, in the order name,
     * employer, period, start date, end date.
     */
    private fun addExperienceItem(
        item: ExperienceUiModel
    ) {
        (state.value as? EditExperienceState.Success)?.let { success ->
            viewModelScope.launch {
                if (item.name.isBlank()) {
                    setToastEffect { LangSet.get("please_add_name") }
                    return@launch
                }

                if (item.employer.isBlank()) {
                    setToastEffect { LangSet.get("please_add_employer") }
                    return@launch
                }
                // A missing start date counts as 0 and a missing end date as the latest time, so
                // this period check passes and the null checks below report the missing date.
                if ((item.from?.value ?: 0L) > (item.to?.value ?: Long.MAX_VALUE)) {
                    setToastEffect { LangSet.get("period_format") }
                    return@launch
                }
                if (item.from == null) {
                    setToastEffect { LangSet.get("empty_start_date") }
                    return@launch
                }
                if (item.to == null) {
                    setToastEffect { LangSet.get("empty_end_date") }
                    return@launch
                }

                // Only the new item is sent, under index 0 of the careers keys.
                val param = toUpdateExperienceParam(item)
                // Every emission updates the loading indicator: true while Loading and false once
                // Success or Error arrives.
                updateUserProfileUseCase(UpdateUserProfileUseCase.Params(success.userId, param)).asResult().onEach {
                    setLoadingEffect { it is ApiResult.Loading }
                }.collect {
                    when (it) {
                        ApiResult.Loading -> {
                            return@collect
                        }

                        is ApiResult.Success -> {
                            // The list is rebuilt from the profile the server returns rather than
                            // by inserting the item locally, so each row carries the id from the
                            // returned entities and the rows stay sorted by id.
                            val updatedExperienceList =
                                it.data.careerEntityList?.sortedBy { careerEntity -> careerEntity.id }
                                    ?.map { careerEntity ->
                                        ExperienceUiModel(
                                            careerEntity.id,
                                            careerEntity.name,
                                            careerEntity.employer,
                                            careerEntity.from,
                                            careerEntity.to,
                                            careerEntity.detail,
                                        )
                                    } ?: listOf()

                            // The keyboard is hidden only after a successful save, so it stays
                            // open when validation fails.
                            // The saved list is capped at 10. A blank row for new input is
                            // appended only while fewer than 10 entries exist, so at 10 no empty
                            // row is offered.
                            setState {
                                // The copy keeps the userId of the Success snapshot taken when the
                                // intent was handled and replaces only the list.
                                success.copy(
                                    experienceList =
                                        if (updatedExperienceList.size < Const.MAX_EXPERIENCE)
                                            updatedExperienceList.plus(ExperienceUiModel())
                                        else updatedExperienceList
                                )
                            }
                        }

                        is ApiResult.Error -> setToastEffect {
                            // The message of a base exception is shown when there is one;
                            // otherwise the localized disconnect_interval text is shown.
                            it.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
                        }
                    }
                }
            }
        }
    }

    /**
     * As with adding, nothing happens unless the state is Success when the confirmation arrives.
     */
    private suspend fun deleteExperienceItem(
        item: ExperienceUiModel
    ) {
        (state.value as? EditExperienceState.Success)?.let { success ->
            viewModelScope.launch {
                // An editable item is removed only from the local list, with no server call, and
                // every element equal to it is removed.
                if (item.isEditable) {
                    setState {
                        success.copy(
                            experienceList = success.experienceList?.filterNot { value -> value == item }
                        )
                    }
                    return@launch
                }

                // Any other item is deleted on the server by its id, with the same loading and
                // error handling as adding.
                deleteUserExperienceUseCase(DeleteUserExperienceUseCase.Params(success.userId, item.id)).asResult().onEach {
                    setLoadingEffect { it is ApiResult.Loading }
                }.collect {
                    when (it) {
                        ApiResult.Loading -> {
                            return@collect
                        }

                        is ApiResult.Success -> {
                            // On success the item is filtered out of the snapshot list. If no
                            // editable row is left, a blank one is appended so the screen still
                            // offers a row for new input.
                            setState {
                                success.copy(
                                    experienceList = success.experienceList?.filterNot { value -> value == item }
                                        ?.let { list -> if (list.none { value -> value.isEditable }) list.plus(ExperienceUiModel()) else list },
                                )
                            }
                        }

                        is ApiResult.Error -> setToastEffect {
                            it.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds form fields for a single entry at index 0. Dates are formatted by DateUtils in the
     * YMD_HYPHEN pattern, and a missing date becomes an empty string. An item with an empty name
     * yields an empty map.
     */
    private fun toUpdateExperienceParam(item: ExperienceUiModel): HashMap<String, String> {
        val param: HashMap<String, String> = hashMapOf()

        if (item.name.isNotEmpty()) {
            param["careers[0][project_name]"] = item.name
            param["careers[0][employer]"] = item.employer
            param["careers[0][from_ymd]"] =
                item.from?.let { timestamp ->
                    DateUtils.format(
                        Date(timestamp.value).time,
                        DateUtils.DatePattern.YMD_HYPHEN
                    )
                } ?: ""
            param["careers[0][to_ymd]"] =
                item.to?.let { timestamp ->
                    DateUtils.format(
                        Date(timestamp.value).time,
                        DateUtils.DatePattern.YMD_HYPHEN
                    )
                } ?: ""
            param["careers[0][detail]"] = item.detail
        }

        return param
    }

    private fun toUpdateExperienceParam(
        items: List<ExperienceUiModel>
    ): HashMap<String, String> {

        val param: HashMap<String, String> = hashMapOf()

        items.forEachIndexed { index, item ->
            if (item.id >= 0 && item.name.isNotEmpty()) {
                param["careers[$index][pt_career_id]"] = item.id.toString()
                param["careers[$index][project_name]"] = item.name
                param["careers[$index][employer]"] = item.employer
                param["careers[$index][from_ymd]"] =
                    item.from?.let { timestamp ->
                        DateUtils.format(
                            Date(timestamp.value).time,
                            DateUtils.DatePattern.YMD_HYPHEN
                        )
                    } ?: ""
                param["careers[$index][to_ymd]"] =
                    item.to?.let { timestamp ->
                        DateUtils.format(
                            Date(timestamp.value).time,
                            DateUtils.DatePattern.YMD_HYPHEN
                        )
                    } ?: ""
                param["careers[$index][detail]"] = item.detail
            }
        }

        return param
    }

    private fun processPopBack() {
        // Items are saved as they are added or deleted, so leaving a loaded list tells the
        // profile that it changed.
        if (state.value is EditExperienceState.Success) {
            setEffect { EditExperienceEffect.UpdateExperienceComplete }
        } else {
            // In Loading or Error state the screen only pops back, without the completion effect.
            setEffect { EditExperienceEffect.NavigatePopBack }
        }
    }

    companion object {
        /**
         * Key under which the user id argument is read from SavedStateHandle.
         */
        private const val USERID = "userId"
    }

}
