/*
 * Drives a screen that lists languages the user can choose to use, marks the ones already on their
 * profile and lets them filter the list by name. A load signal from the base class restarts a
 * combined fetch of the user's languages and the full language list. The init block turns each
 * wrapped result into a Loading, Success or Error state. Selecting a language fetches the user's
 * languages again to find its level, then emits a selection effect, or a toast on failure; search
 * and selection only act while the state is Success.
 */
package com.torberex.presentation.mypage.screen.language.select

import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.user.UserLanguageEntity
import com.torberex.domain.usecase.language.GetUsingLanguageUseCase
import com.torberex.domain.usecase.user.GetUserLanguagesUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.SelectUsingLanguageUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class UsingLanguageSelectorViewModel @Inject constructor(
    private val getUserLanguagesUseCase: GetUserLanguagesUseCase,
    private val getUsingLanguageUseCase: GetUsingLanguageUseCase
): MVIViewModel<UsingLanguageSelectorIntent, UsingLanguageSelectorState, UsingLanguageSelectorEffect>() {

    /**
     * Each signal emission cancels the previous fetch through transformLatest and starts a new
     * one. combine pairs the latest user-language entity with the latest language list whenever
     * either source emits, and asResult wraps the pairs as ApiResult. With Lazily and Loading as
     * the start value, nothing runs until the init block collects.
     */
    private val usingLanguageSelectorResult: StateFlow<ApiResult<Pair<UserLanguageEntity, List<LanguageInfoEntity>>>> = getLoadDataSignal()
        .transformLatest {
            emitAll(combine(
                getUserLanguagesUseCase(Unit),
                getUsingLanguageUseCase(Unit)
            ) { me, list ->
                Pair(me, list)
            }.asResult())
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime, and each result replaces the whole state. A
            // reload therefore also resets searchedLanguageList to the full list and drops any
            // active filter.
            usingLanguageSelectorResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Loading -> {
                            UsingLanguageSelectorState.Loading
                        }

                        is ApiResult.Success -> {
                            val (me, list) = result.data
                            val validIds = me.validLanguages.map { it.langId }
                            // The native language is removed, and every remaining language is
                            // checked against the user's valid ids. For example, native id 1, list
                            // ids 1, 2 and 3, and valid ids [2] give a model for 2 with
                            // hasUserLanguage true and one for 3 with false.
                            val uiModels = list
                                .filter { it.id != me.nativeLanguage.id }
                                .map {
                                    // The user's own languages are listed too, checked and not
                                    // selectable.
                                    SelectUsingLanguageUiModel(
                                        languageId = it.id,
                                        languageName = it.origin,
                                        hasUserLanguage = validIds.contains(it.id)
                                    )
                                }
                            // Both lists start identical; search only ever replaces
                            // searchedLanguageList.
                            UsingLanguageSelectorState.Success(
                                nativeLanguageName = me.nativeLanguage.origin,
                                selectLanguageUiModelList = uiModels,
                                searchedLanguageList = uiModels,
                            )
                        }

                        is ApiResult.Error -> {
                            // The error state carries no message, unlike the toast shown when
                            // selection fails.
                            UsingLanguageSelectorState.Error
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches the start value of usingLanguageSelectorResult, so the screen shows Loading before
     * the first result arrives.
     */
    override fun createInitialState(): UsingLanguageSelectorState.Loading {
        return UsingLanguageSelectorState.Loading
    }

    override suspend fun processIntent(intent: UsingLanguageSelectorIntent) {
        when (intent) {
            UsingLanguageSelectorIntent.OnRefresh -> onRefresh()
            is UsingLanguageSelectorIntent.LanguageSelected -> languageClicked(intent.languageId)
            is UsingLanguageSelectorIntent.KeywordChanged -> search(intent.keyword)
        }
    }

    private fun languageClicked(languageId: Int) {
        (state.value as? UsingLanguageSelectorState.Success)?.let {
            viewModelScope.launch {
                // The UI models carry no level, so the user's languages are fetched again here
                // rather than read from state.
                getUserLanguagesUseCase(Unit).asResult()
                    .onEach {
                        // Passes whether each result is still Loading, so the loading effect
                        // follows this fetch.
                        setLoadingEffect { it is ApiResult.Loading }
                    }
                    .collect { result ->
                        when (result) {
                            is ApiResult.Loading -> {
                                // do nothing
                            }

                            is ApiResult.Success -> {
                                val data = result.data
                                // Invalid languages are searched too, so their stored level is
                                // reused. When an id appears in both lists, find returns the valid
                                // entry first.
                                val selectedLanguage = (data.validLanguages + data.invalidLanguages)
                                    .find { it.langId == languageId }
                                // A language that is not yet on the user's profile is sent with
                                // level 1.
                                val selectableLevel = selectedLanguage?.level ?: 1

                                setEffect {
                                    UsingLanguageSelectorEffect.LanguageSelectedEffect(
                                        languageId = languageId,
                                        ctlId = -1L,
                                        level = selectableLevel
                                    )
                                }
                            }

                            is ApiResult.Error -> {
                                setToastEffect {
                                    // Prefers the message of a recognized base exception and
                                    // otherwise falls back to the LangSet text for this key.
                                    result.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Does nothing unless the state is Success. For example, the keyword "eng" keeps "English"
     * because matching ignores case.
     */
    private fun search(keyword: String) {
        (state.value as? UsingLanguageSelectorState.Success)?.let {
            // 검색어가 “” 일 경우: 원본 리스트 반환
            if (keyword.isEmpty()) {
                setState {
                    it.copy(searchedLanguageList = it.selectLanguageUiModelList)
                }
            } else {
                // languageName에 검색어가 포함되어 있을 경우만 필터링
                setState {
                    // Filtering always starts from the full selectLanguageUiModelList, so each
                    // keystroke replaces the previous result instead of narrowing it further; the
                    // filtered list is stored in searchedLanguageList.
                    it.copy(searchedLanguageList = it.selectLanguageUiModelList.filter { language ->
                        language.languageName.contains(
                            keyword,
                            ignoreCase = true
                        )
                    })
                }
            }
        }
    }
}
