/*
 * Drives the translation language-picker screen. A Setup intent loads the crowd-translation
 * language list, the recent selections and the two previously chosen languages, then writes them
 * all into state in one setState call. A SelectBtnClicked intent saves the chosen from and to ids,
 * adds new entries to the recent history, and emits TranslateLanguageUpdate so the caller learns
 * the pair changed. The history step compares the new pair against the pair held in state, so it
 * relies on Setup having filled state first.
 */
package com.torberex.presentation.translate.languagepicker

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.Result
import com.torberex.domain.enums.LanguageType
import com.torberex.domain.ext.getOrThrow
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.language.GetLanguageByTypeUseCase
import com.torberex.domain.usecase.translate.GetRecentSelectLanguageListUseCase
import com.torberex.domain.usecase.translate.UpdateRecentSelectLanguageUseCase
import com.torberex.domain.usecase.translate.UpdateTranslateFromLanguageIdUseCase
import com.torberex.domain.usecase.translate.UpdateTranslateToLanguageIdUseCase
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.model.LanguageDisplayType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TranslationLanguagePickerViewModel @Inject constructor(
    private val getLanguageByTypeUseCase: GetLanguageByTypeUseCase,
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val updateTranslateFromLanguageIdUseCase: UpdateTranslateFromLanguageIdUseCase,
    private val updateTranslateToLanguageIdUseCase: UpdateTranslateToLanguageIdUseCase,
    private val getRecentSelectLanguageListUseCase: GetRecentSelectLanguageListUseCase,
    private val updateRecentSelectLanguageUseCase: UpdateRecentSelectLanguageUseCase
) :
    MVIViewModel<TranslationLanguagePickerIntent, TranslationLanguagePickerState, TranslationLanguagePickerEffect>() {
    override fun createInitialState() = TranslationLanguagePickerState()

    override suspend fun processIntent(intent: TranslationLanguagePickerIntent) {
        when (intent) {
            is TranslationLanguagePickerIntent.Setup -> setUp(
                intent.type,
                intent.latestFromLangId,
                intent.latestToLangId,
                intent.clickFrom
            )

            is TranslationLanguagePickerIntent.SelectBtnClicked -> onSelectionComplete(
                intent.selectedLanguagePair
            )
        }
    }

    /**
     * Runs both list loads and both id lookups in sequence before touching state, so the screen
     * never sees a half-filled state.
     */
    private suspend fun setUp(
        type: LanguageDisplayType,
        latestFromLangId: Int,
        latestToLangId: Int,
        clickFrom: ClickFrom
    ) {
        val languages = getLanguageByTypeUseCase(LanguageType.CrowdTr).getOrThrow().list
        val recentLanguages = getRecentSelectLanguageListUseCase(Unit).getOrThrow().list

        // Ids -1 and Int.MAX_VALUE skip the lookup and become DEFAULT_TRANSLATION_FROM_LANGUAGE,
        // so a missing earlier choice still yields an entity.
        val latestFromLanguageId = getLanguageInfoById(latestFromLangId)
        val latestToLanguageId = getLanguageInfoById(latestToLangId)

        // Only TEXT and AIPLUS put the default language first, at index 0, renamed by displayName
        // for that type. Other types reuse the plain list, and the plain list is also passed on
        // separately.
        val languagesIncludeDefault = when (type) {
            LanguageDisplayType.TEXT,
            LanguageDisplayType.AIPLUS -> languages.toMutableList().apply {
                add(
                    0,
                    DEFAULT_TRANSLATION_FROM_LANGUAGE.copy(name = DEFAULT_TRANSLATION_FROM_LANGUAGE.displayName(type))
                )
            }

            else -> languages
        }
        setState(
            LanguagePickerStateUpdate(
                latestFromLanguageId,
                latestToLanguageId,
                clickFrom,
                languagesIncludeDefault,
                languages,
                recentLanguages
            )
        )
    }

    private suspend fun onSelectionComplete(selectedLanguagePair: LanguagePair) {
        val state = state.value

        // Saves the pair before updating the history, which only reads state. State is not changed
        // here, so it still holds the pair from before this selection.
        updateLanguagePair(selectedLanguagePair)
        updateRecentSelectionHistory(selectedLanguagePair)
        setEffect { TranslationLanguagePickerEffect.TranslateLanguageUpdate }
    }

    private suspend fun updateLanguagePair(selectedLanguagePair: LanguagePair) {
        updateTranslateFromLanguageIdUseCase(
            UpdateTranslateFromLanguageIdUseCase.Params(
                selectedLanguagePair.from.id
            )
        )
        updateTranslateToLanguageIdUseCase(
            UpdateTranslateToLanguageIdUseCase.Params(
                selectedLanguagePair.to.id
            )
        )
    }

    private suspend fun updateRecentSelectionHistory(selectedLanguagePair: LanguagePair) {
        // Calls the history use case only when there is something to add, stamped with the current
        // time and the translate type.
        getAddableRecentLanguages(selectedLanguagePair).takeIf { it.isNotEmpty() }?.also {
            updateRecentSelectLanguageUseCase(
                UpdateRecentSelectLanguageUseCase.Params(it, System.currentTimeMillis(), RECENT_SELECT_TYPE_TRANSLATE)
            )
        }
    }

    private fun getAddableRecentLanguages(selectedLanguagePair: LanguagePair): List<LanguageInfoEntity> {
        val state = state.value

        return mutableListOf<LanguageInfoEntity>().run {
            // A from id of Int.MAX_VALUE is the one mapped to the default language and is never
            // recorded. For example, choosing that source with the target already in state gives
            // an empty list, so no history write happens.
            if (selectedLanguagePair.from.id != Int.MAX_VALUE) {
                add(selectedLanguagePair.from)
            }
            // The target is recorded only when it differs from the target held in state. If state
            // has English as the target and the user picks French, French is added. Picking
            // English again adds nothing for the target.
            if (selectedLanguagePair.to != state.languagePair.to) {
                add(selectedLanguagePair.to)
            }
            toList()
        }
    }

    /**
     * Both sentinel ids resolve to the same default entity; any other id goes through the lookup
     * use case.
     */
    private suspend fun getLanguageInfoById(languageId: Int): LanguageInfoEntity {
        return when (languageId) {
            -1,
            Int.MAX_VALUE -> DEFAULT_TRANSLATION_FROM_LANGUAGE

            else -> getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(languageId)).getOrThrow()
        }
    }

    companion object {
        // The recent-language type of the translate pair (the proofread selector stores 3).
        private const val RECENT_SELECT_TYPE_TRANSLATE = 1
    }
}
