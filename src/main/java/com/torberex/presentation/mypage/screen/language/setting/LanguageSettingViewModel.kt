/*
 * Drives the language settings screen. It loads the user's language profile as a shared state
 * flow, maps each result onto Loading, Success or Error screen state, and turns user intents into
 * state changes, server calls and one-shot effects such as dialogs, navigation, toasts and a
 * loading indicator. The profile fetch re-runs whenever getLoadDataSignal emits, and a successful
 * delete calls onRefresh. Editing, deleting and adding act only while the state is Success, so
 * those intents are ignored during Loading or Error.
 */
package com.torberex.presentation.mypage.screen.language.setting

import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserLanguageEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase
import com.torberex.domain.usecase.test.ApplyLanguageTestUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.user.GetUserLanguagesByFlowUseCase
import com.torberex.domain.usecase.user.UpdateUsingLanguageByFlowUseCase
import com.torberex.domain.usecase.util.GetCurrentDomainAtFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageSettingViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserLanguagesByFlowUseCase: GetUserLanguagesByFlowUseCase,
    private val updateUsingLanguageByFlowUseCase: UpdateUsingLanguageByFlowUseCase,
    private val getCurrentDomainAtFlowUseCase: GetCurrentDomainAtFlowUseCase,
    private val getSystemLanguageIdAtFlowUseCase: GetSystemLanguageIdAtFlowUseCase,
    private val applyLanguageTestUseCase: ApplyLanguageTestUseCase
) : MVIViewModel<LanguageSettingIntent, LanguageSettingState, LanguageSettingEffect>() {

    /**
     * The screen starts in Loading until the first profile result has been collected in init.
     */
    override fun createInitialState(): LanguageSettingState.Loading {
        return LanguageSettingState.Loading
    }

    /**
     * Each emission of the load signal starts a new collection of the user-language flow.
     * transformLatest cancels any fetch still running, so only the newest request's results reach
     * the state. With Lazily, the upstream starts at the first subscriber (the init collector) and
     * then stays active for viewModelScope.
     */
    private val languageSettingResult: StateFlow<ApiResult<UserLanguageEntity>> = getLoadDataSignal().transformLatest {
        emitAll(getUserLanguagesByFlowUseCase(Unit).asResult())
    }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            // This collector lives as long as the view model. Each result replaces the whole
            // state, so a reload also turns edit mode off.
            languageSettingResult.collect {
                setState {
                    when (it) {
                        // A reload puts the screen back to Loading, which disables the
                        // Success-only intents until data arrives again.
                        ApiResult.Loading -> LanguageSettingState.Loading
                        is ApiResult.Success -> LanguageSettingState.Success(
                            nativeLanguageName = it.data.nativeLanguage.origin,
                            isEditMode = false,
                            languageList = it.data.validLanguages,
                            addableLanguageCount = it.data.changeableCount
                        )
                        is ApiResult.Error -> {
                            // The error state carries no exception details, so the screen cannot
                            // show why loading failed.
                            LanguageSettingState.Error
                        }
                    }
                }
            }
        }
    }

    /**
     * Each intent is handed to its own handler; any intent kind not listed falls into the empty
     * else branch and is ignored.
     */
    override suspend fun processIntent(intent: LanguageSettingIntent) {
        when (intent) {
            is LanguageSettingIntent.DeleteLanguageClicked -> {
                deleteLanguageClicked(intent.usingLanguageEntity)
            }
            is LanguageSettingIntent.DeleteLanguageConfirm -> {
                deleteLanguageConfirmed(intent.usingLanguageEntity)
            }
            is LanguageSettingIntent.TestLanguageClicked -> {
                languageTestClicked(intent.usingLanguageEntity)
            }
            LanguageSettingIntent.AddLanguageClicked -> {
                addLanguageClicked()
            }
            LanguageSettingIntent.EditClicked -> {
                editButtonClicked()
            }
            LanguageSettingIntent.GuideClicked -> {
                guideClicked()
            }
            LanguageSettingIntent.OnRefresh -> {
                onRefresh()
            }
            else -> {}
        }
    }

    /**
     * Opens the language guide in a web view, built from the current domain and the system
     * language id.
     */
    private fun guideClicked() {
        viewModelScope.launch {
            // combine waits until both flows have emitted; only the first pair is taken, so the
            // guide opens once and the collection ends.
            combine(
                getCurrentDomainAtFlowUseCase(Unit),
                getSystemLanguageIdAtFlowUseCase(Unit)
            ) { domain, id ->
                domain to id
            }.take(1).asResult()
                .onEach { setLoadingEffect { it is ApiResult.Loading } }
                .collect {
                    when (it) {
                        ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            val (domain, lang) = it.data
                            // For example, a domain url of D and a language id of 3 give
                            // "D/webview/language_guide?lang_id=3".
                            val url = "${domain.url}/webview/language_guide?lang_id=$lang"
                            setEffect { LanguageSettingEffect.ShowLanguageGuideEffect(url) }
                        }
                        is ApiResult.Error -> setToastEffect {
                            // The server's message is used when the failure converts to a base
                            // exception with a message; otherwise the localized
                            // "disconnect_interval" text is shown.
                            it.exception.asBaseExceptionOrNull()?.message
                                ?: LangSet.get("disconnect_interval")
                        }
                    }
                }
        }
    }

    /**
     * Flips edit mode only on a loaded screen; in any other state nothing happens.
     */
    private fun editButtonClicked() {
        (state.value as? LanguageSettingState.Success)?.let {
            setState { it.copy(isEditMode = !it.isEditMode) }
        }
    }

    private fun deleteLanguageClicked(language: UsingLanguageEntity) {
        (state.value as? LanguageSettingState.Success)?.let {
            // Edit mode is switched off before the confirmation dialog opens, so the list is no
            // longer editable behind it.
            setState { it.copy(isEditMode = false) }
            setEffect {
                // The dialog receives the addable count from the Success state, along with the
                // entry that would be removed.
                LanguageSettingEffect.ShowConfirmDeleteDialogEffect(
                    it.addableLanguageCount,
                    language
                )
            }
        }
    }

    /**
     * Deletion is sent with the entry's id. The loading effect is on only while the result is
     * Loading.
     */
    private fun deleteLanguageConfirmed(language: UsingLanguageEntity) {
        viewModelScope.launch {
            updateUsingLanguageByFlowUseCase(
                UpdateUsingLanguageByFlowUseCase.Action.Delete(language.id)
            ).asResult().onEach {
                setLoadingEffect { it is ApiResult.Loading }
            }.collect {
                when (it) {
                    ApiResult.Loading -> {}
                    is ApiResult.Success -> {
                        // The list is reloaded after a successful delete, so the screen shows the
                        // server's updated languages and counts.
                        onRefresh()
                    }
                    is ApiResult.Error -> {
                        setToastEffect {
                            it.exception.asBaseExceptionOrNull()?.message
                                ?: LangSet.get("disconnect_interval")
                        }
                    }
                }
            }

        }
    }

    /**
     * No loading effect is set here, unlike the other server calls.
     */
    private fun languageTestClicked(usingLanguageEntity: UsingLanguageEntity) {
        viewModelScope.launch {
            applyLanguageTestUseCase(usingLanguageEntity.langId).asResult()
                .collect {
                    when (it) {
                        ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            setEffect {
                                // Navigation carries the language id and the test data mapped to
                                // its UI model.
                                LanguageSettingEffect.NavigateLanguageTest(
                                    usingLanguageEntity.langId,
                                    it.data.toUiModel()
                                )
                            }
                        }
                        is ApiResult.Error -> {
                            it.exception.asBaseExceptionOrNull()?.let { e ->
                                if (e.code == ERROR_NO_AVAILABLE_TEST) {
                                    setToastEffect { e.message }
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * The Success snapshot is captured at click time. Its addableLanguageCount is what the limit
     * check below uses, even if the state changes while user info loads.
     */
    private fun addLanguageClicked() {
        (state.value as? LanguageSettingState.Success)?.let { success ->
            viewModelScope.launch {
                getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)).asResult()
                    .onEach {
                        setLoadingEffect { it is ApiResult.Loading }
                    }.collect {
                        when (it) {
                            ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                // A user that is not a MeEntity ends this emission with no effect
                                // or toast.
                                val user = it.data as? UserEntity.MeEntity ?: return@collect
                                // The checks run in order: email verification first, then the
                                // language limit. For example, a verified user with
                                // addableLanguageCount 0 gets the "limit_avail_lang" toast instead
                                // of navigation.
                                if (user.hasValidEmail.not()) {
                                    setEffect {
                                        LanguageSettingEffect.ShowEmailVerifyDialogEffect(user.email)
                                    }
                                } else if (success.addableLanguageCount <= 0) {
                                    setToastEffect { LangSet.get("limit_avail_lang") }
                                } else {
                                    setEffect { LanguageSettingEffect.NavigateAddLanguage }
                                }
                            }
                            is ApiResult.Error -> setToastEffect {
                                it.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet.get("disconnect_interval")
                            }
                        }
                    }
            }
        }
    }

    companion object {
        /**
         * This is compared against the base exception's code in languageTestClicked.
         */
        private const val ERROR_NO_AVAILABLE_TEST = 2506
    }
}
