/*
 * Backs a screen for choosing related fields, starting from the fields passed in through saved
 * state. The base class's load signal drives fetching the field list, and each result becomes a
 * Loading, Success or Error state in which the saved choices are checked. Intents toggle, clear or
 * submit checks. They act only on a Success state, and submitting sends the checked list to the
 * update use case.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.presentation.common.langset.LangSet
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.usecase.user.GetRelatedFieldListByLangIdUseCase
import com.torberex.domain.usecase.user.UpdateRelatedFieldUseCase
import com.torberex.presentation.profile.Const
import com.torberex.presentation.profile.model.RelatedFieldUiModel
import com.torberex.presentation.profile.model.toUpdateParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RelateFieldSelectorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getRelatedFieldListByLangIdUseCase: GetRelatedFieldListByLangIdUseCase,
    private val updateRelatedFieldUseCase: UpdateRelatedFieldUseCase
) :
    MVIViewModel<RelateFieldSelectorIntent, RelateFieldSelectorState, RelateFieldSelectorEffect>() {

    /**
     * Entries that are not RelatedFieldUiModel are dropped, and a missing key gives an empty
     * array, so nothing starts checked.
     */
    private val selectedList: Array<RelatedFieldUiModel> =
        savedStateHandle.get<Array<*>>(SELECTED)
            ?.filterIsInstance<RelatedFieldUiModel>()?.toTypedArray() ?: arrayOf()

    /**
     * flatMapLatest cancels a load still running when the signal fires again. Lazily starts the
     * upstream at the first collector, which is the init block.
     */
    private val relatedFieldSelectorResult =
        loadDataSignal.flatMapLatest {
            getRelatedFieldListByLangIdUseCase(Unit).asResult()
        }.stateIn(
            initialValue = ApiResult.Loading,
            scope = viewModelScope,
            started = SharingStarted.Lazily
        )

    override fun createInitialState() = RelateFieldSelectorState.Loading

    override suspend fun processIntent(intent: RelateFieldSelectorIntent) {
        when (intent) {
            is RelateFieldSelectorIntent.RelateFieldSelectorChecked -> updateSelectedField(intent.item)
            RelateFieldSelectorIntent.ResetClicked -> resetSelectRelateField()
            RelateFieldSelectorIntent.ApplyClicked -> updateProfileAndNavigateToEditQualification()
            RelateFieldSelectorIntent.OnRefresh -> onRefresh()
        }
    }

    /**
     * This must stay below the property it collects, because Kotlin runs initializers in
     * declaration order.
     */
    init {
        viewModelScope.launch {
            relatedFieldSelectorResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Loading -> RelateFieldSelectorState.Loading
                        is ApiResult.Success -> RelateFieldSelectorState.Success(
                            relatedFieldList = result.data.map {
                                // Matching is by id only, and this uses the saved choices, not the
                                // current checks, so every reload drops the user's toggles. For
                                // example, saved ids {2} and loaded ids 1, 2, 3 mark only 2 as
                                // checked.
                                val isChecked = selectedList.filter { model -> model.id == it.id}.isNotEmpty()
                                RelatedFieldUiModel(it.id, it.key, isChecked = isChecked)
                            }
                        )
                        is ApiResult.Error -> RelateFieldSelectorState.Error
                    }
                }
            }
        }
    }

    private fun resetSelectRelateField() {
        val state = state.value
        // Reset is ignored while loading or after an error.
        if (state is RelateFieldSelectorState.Success) {
            setState { state.copy(relatedFieldList = state.relatedFieldList.map { it.copy(isChecked = false)}) }
        }
    }

    private fun updateProfileAndNavigateToEditQualification() {
        val state = state.value
        if (state is RelateFieldSelectorState.Success) {
            // The request sends the state captured when Apply was clicked, so toggles made while
            // it runs are not sent.
            viewModelScope.launch {
                updateRelatedFieldUseCase(
                    UpdateRelatedFieldUseCase.Params(state.relatedFieldList.toUpdateParam())
                ).asResult()
                    .onEach { setLoadingEffect { it is ApiResult.Loading } }
                    .collect(ProfileUpdateResultCollector(this@RelateFieldSelectorViewModel, state))
            }
        }
    }

    private fun updateSelectedField(item: RelatedFieldUiModel) {
        val state = state.value
        if (state is RelateFieldSelectorState.Success) {
            // Unchecking is always allowed. Only checking a new item is blocked once selectedSize
            // reaches the limit.
            if (item.isChecked) {
                toggleItemChecked(item)
            } else if (state.selectedSize >= Const.MAX_RELATED_FIELD_SELECT_SIZE) {
                // At most three fields can be selected at once
                setToastEffect {
                    LangSet["select_max_3"]
                }
            } else {
                toggleItemChecked(item)
            }
        }
    }

    /**
     * Reads the current state again and flips only the item whose id matches, so an unknown id
     * leaves the list unchanged.
     */
    private fun toggleItemChecked(item: RelatedFieldUiModel) {
        val state = state.value
        if (state is RelateFieldSelectorState.Success) {
            setState {
                state.copy(relatedFieldList = state.relatedFieldList.map {
                    if (it.id == item.id) it.copy(isChecked = !it.isChecked) else it
                })
            }
        }
    }

    companion object {
        private const val SELECTED = "selected"
    }
}
