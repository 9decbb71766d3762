/*
 * Loads the choices for a proofreading-language picker and records the user's pick. A Setup intent
 * reads the latest proofread language, a recent-language list and the CrowdTr-type language list,
 * then replaces Loading with a Loaded state. In that state, each entry is flagged when its id
 * matches the latest language. A LanguageClicked intent looks the language up by id, adds it to
 * the recent selections with the current time, saves its id as the recent proofread language and
 * emits a navigation effect.
 */
package com.torberex.presentation.proofread.languageselector

import com.torberex.domain.ext.getOrThrow
import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.language.GetLanguageByTypeUseCase
import com.torberex.domain.usecase.lite.GetRecentLangListByTypeUseCase
import com.torberex.domain.usecase.lite.GetRecentProofreadLanguageUseCase
import com.torberex.domain.usecase.lite.SetRecentProofreadLanguageUseCase
import com.torberex.domain.usecase.translate.UpdateRecentSelectLanguageUseCase
import com.torberex.presentation.proofread.model.SimpleLanguageUiModel
import javax.inject.Inject

@HiltViewModel
class ProofreadLangSelectorViewModel @Inject constructor(
    private val getRecentLangListByTypeUseCase: GetRecentLangListByTypeUseCase,
    private val updateRecentSelectLanguageUseCase: UpdateRecentSelectLanguageUseCase,
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val getLanguageByTypeUseCase: GetLanguageByTypeUseCase,
    private val getRecentProofreadLanguageUseCase: GetRecentProofreadLanguageUseCase,
    private val setRecentProofreadLanguageUseCase: SetRecentProofreadLanguageUseCase,
) : MVIViewModel<ProofreadLangSelectorIntent, ProofreadLangSelectorState, ProofreadLangSelectorEffect>() {

    /**
     * The screen stays in Loading until setUp builds the Loaded state.
     */
    override fun createInitialState() = ProofreadLangSelectorState.Loading

    override suspend fun processIntent(intent: ProofreadLangSelectorIntent) {
        when (intent) {
            ProofreadLangSelectorIntent.Setup -> setUp()
            is ProofreadLangSelectorIntent.LanguageClicked -> changeLanguage(intent.langId)
        }
    }

    private suspend fun setUp() {
        // The latest language is read first because its id decides the selected flag in both lists
        // built below.
        val latestProofreadLanguage = getRecentProofreadLanguageUseCase(Unit).getOrThrow()
        val recentLangList = getRecentLangListByTypeUseCase(
            GetRecentLangListByTypeUseCase.Params(3)
        ).getOrThrow().list

        val proofreadLangList = getLanguageByTypeUseCase(LanguageType.CrowdTr).getOrThrow().list

        setState {
            ProofreadLangSelectorState.Loaded(
                recentLanguageUiModelList = recentLangList.map {
                    SimpleLanguageUiModel(
                        it.id,
                        it.origin,
                        it.id == latestProofreadLanguage.id
                    )
                },
                proofreadLanguageUiModelList = proofreadLangList.map {
                    SimpleLanguageUiModel(
                        it.id,
                        it.origin,
                        it.id == latestProofreadLanguage.id
                    )
                }
            )
        }
    }

    private suspend fun changeLanguage(langId: Int) {
        // The full language object is fetched because the recent-selection update takes language
        // data, not just the id.
        val data = getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(langId)).getOrThrow()
        updateRecentSelectLanguageUseCase(
            UpdateRecentSelectLanguageUseCase.Params(
                listOf(data),
                System.currentTimeMillis(),
                3
            )
        )

        // Saving this id is what makes the next setUp flag this language as selected.
        setRecentProofreadLanguageUseCase(SetRecentProofreadLanguageUseCase.Params(langId))

        // The state is not rebuilt here, so the lists keep their old flags until Setup runs again.
        setEffect { ProofreadLangSelectorEffect.NavigateToProofreadHome }
    }
}
