/*
 * Loads the arcade language list and turns each result into screen state for the language
 * selector. A load signal feeds transformLatest, so each new signal cancels any running request
 * and starts the use case again, and the latest ApiResult is held in a StateFlow. The init block
 * collects that flow and maps Loading, Error and Success to matching states. Each language is
 * marked as prepared or not, and as selected by an id kept in the SavedStateHandle.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.ArcadeLanguageEntities
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.usecase.arcade.GetArcadeLanguagesUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ArcadeLanguageSelectorViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getArcadeLangListUseCase: GetArcadeLanguagesUseCase,
) : MVIViewModel<ArcadeLanguageSelectorIntent, ArcadeLanguageSelectorState, ArcadeLanguageSelectorEffect>() {

    /**
     * SharingStarted.Lazily starts the upstream on its first collector, which the init block
     * provides at once; the screen shows the initial Loading value until a result arrives.
     */
    private val arcadeLanguagesResult: StateFlow<ApiResult<ArcadeLanguageEntities>> =
        getLoadDataSignal().transformLatest {
            // emitAll forwards every result of the use case, wrapped by asResult, into this flow.
            emitAll(getArcadeLangListUseCase(Unit).asResult())
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    override fun createInitialState(): ArcadeLanguageSelectorState = ArcadeLanguageSelectorState.Loading

    init {
        viewModelScope.launch {
            arcadeLanguagesResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Loading -> ArcadeLanguageSelectorState.Loading
                        is ApiResult.Error -> ArcadeLanguageSelectorState.Error
                        is ApiResult.Success -> {
                            val allList = result.data.allList
                            // A set makes each lookup below constant time; contains compares with
                            // the entity's equals rather than by id.
                            val allAvailableListSet = result.data.availableList.toSet()
                            // Looked up once per result, not once per item. When it is null, no
                            // entry is selected; for example, saved id 3 with ids 1, 2 and 3
                            // selects only id 3.
                            val selectedLanguages = getSelectedLanguage(allList)
                            ArcadeLanguageSelectorState.Success(
                                allLanguages = allList.map {
                                    ArcadeLanguageUiModel(
                                        id = it.id,
                                        name = it.origin,
                                        status = if (allAvailableListSet.contains(it)) ArcadeLanguageUiModel.Status.PREPARED
                                        else ArcadeLanguageUiModel.Status.NOT_PREPARED,
                                        isSelected = it.id == selectedLanguages?.id
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override suspend fun processIntent(intent: ArcadeLanguageSelectorIntent) {
        when (intent) {
            // OnRefresh is the only intent, and it is routed to onRefresh.
            ArcadeLanguageSelectorIntent.OnRefresh -> onRefresh()
        }
    }

    /**
     * Returns null when no id is saved under KEY_LANGUAGE_ID or no language has that id; with
     * duplicate ids the first match wins.
     */
    private fun getSelectedLanguage(allLanguages: List<LanguageInfoEntity>): LanguageInfoEntity? {
        val langId = savedStateHandle.get<Int>(KEY_LANGUAGE_ID) ?: return null
        return allLanguages.firstOrNull { it.id == langId }
    }

    companion object {
        private const val KEY_LANGUAGE_ID = "language_id"
    }
}
