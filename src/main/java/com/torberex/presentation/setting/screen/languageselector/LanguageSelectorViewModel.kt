/*
 * Loads the list of selectable languages for a settings screen and exposes it as screen state.
 * Each signal from getLoadDataSignal runs processInit, whose result is collected in init and
 * mapped to Success or Loading. processInit reads the language type and display type from
 * SavedStateHandle, fetches the languages and, for LangSet, marks the system language as selected.
 */
package com.torberex.presentation.setting.screen.languageselector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.LanguageDisplayType
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.usecase.language.GetLanguageByTypeOnsShotUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.data
import com.torberex.presentation.setting.model.SelectableLanguage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageSelectorViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getLanguageByTypeOnsShotUseCase: GetLanguageByTypeOnsShotUseCase,
    private val getSystemLanguageOneShotUseCase: GetSystemLanguageOneShotUseCase
) : MVIViewModel<LanguageSelectorIntent, LanguageSelectorState, LanguageSelectorEffect>() {



    /**
     * transformLatest cancels a still-running processInit when a newer load signal arrives; Lazily
     * starts the upstream only at the first collector, the one in init, and Loading is the value
     * until then.
     */
    private val languageInfoResult: StateFlow<ApiResult<List<SelectableLanguage>>> =
        getLoadDataSignal()
            .transformLatest {
                emitAll(flowOf(processInit()))
            }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            languageInfoResult.collect { apiResult ->
                setState {
                    when (apiResult) {
                        is ApiResult.Success -> {
                            LanguageSelectorState.Success(apiResult.data)
                        }

                        else -> {
                            // Error results also show as Loading, since every non-Success case
                            // falls here.
                            LanguageSelectorState.Loading
                        }
                    }
                }
            }
        }
    }

    override fun createInitialState(): LanguageSelectorState.Loading = LanguageSelectorState.Loading

    /**
     * Intents are accepted but have no effect.
     */
    override suspend fun processIntent(intent: LanguageSelectorIntent) {}

    private suspend fun processInit(): ApiResult<List<SelectableLanguage>> {
        val type =
            savedStateHandle.get<LanguageType>(LANGUAGE_TYPE) ?: LanguageType.LangSet
        // Stored as a String and turned into LanguageDisplayType below; when absent, Both is used.
        val displayType = savedStateHandle.get<String>(DISPLAY_TYPE)
        // A failed fetch has no data, so the result is still Success with an empty list.
        val list =
            getLanguageByTypeOnsShotUseCase(type).data ?: emptyList()

        // -1 when the system language is not looked up or not available
        val systemLanguageId = if (type == LanguageType.LangSet) {
            // If the system language id is 3, the item with id 3 gets selected = true; for other
            // types, or a missing system language, items are compared with -1.
            getSystemLanguageOneShotUseCase(Unit).data?.id ?: -1
        } else -1

        return ApiResult.Success(list.map { item ->
            SelectableLanguage(
                language = item,
                displayType = displayType?.let { LanguageDisplayType.valueOf(it) }
                    ?: LanguageDisplayType.Both,
                selected = item.id == systemLanguageId,
            )
        })
    }

    companion object {
        private const val LANGUAGE_TYPE = "languageType"
        private const val DISPLAY_TYPE = "display_type"
    }
}
