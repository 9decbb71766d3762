/*
 * Reacts to view-model event bus events for the text translate screen. On a language change while
 * the state is loaded, it cancels the running translation and applies the current language pair.
 * If there is input, it detects the language again and then translates. On verification, sign-in
 * or sign-out, it combines refreshed user info with request availability and copies both into the
 * loaded state. Failures in either branch become a toast with the exception message or a fallback
 * text. Each event's inner collect runs inside the outer collect lambda, so the next event waits
 * for it to finish.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class EventBusCollector(
    private val model: TextTranslateViewModel,
) {
    /**
     * The scope is used only to launch the translation after detection ends.
     */
    suspend fun collect(scope: CoroutineScope) {
        model.eventBus.collect { event ->
            if (event == Event.Translate.LanguageChanged) {
                // This snapshot is taken once and reused for every pair emission, so later pairs
                // are applied against it and not against the newest state.
                val state = model.state.value
                if (state is TextTranslateState.Loaded) {
                    model.cancelTranslate()

                    model.getTranslateLanguagePairByFlowUseCase(Unit)
                        .asResult()
                        .collect { pair ->
                            when (pair) {
                                is ApiResult.Loading -> {}
                                is ApiResult.Success -> {
                                    val languagePairUIModel = pair.data.toUiModel()
                                    model.setState(LanguagePairAction(state, languagePairUIModel))
                                    if (state.input.isNotEmpty()) {
                                        // Translate again once the source language has been detected
                                        model.detectLanguage(state.input).apply {
                                            // The completion handler runs whether detection
                                            // completes, fails or is cancelled, so translation is
                                            // launched in every case.
                                            invokeOnCompletion {
                                                // The handler launches into the given scope, and the
                                                // launched translation is not awaited.
                                                scope.launch { model.translate(state.input) }
                                            }
                                        }.join()
                                    }
                                }

                                is ApiResult.Error -> model.setToastEffect {
                                    // Exceptions that don't convert to a base exception fall back
                                    // to the localized text.
                                    pair.exception.asBaseExceptionOrNull()?.message
                                        ?: LangSet.get("disconnect_interval")
                                }
                            }
                        }
                }
            } else if (event == Event.UserInfo.Verified ||
                event == Event.Auth.SignInEvent ||
                event == Event.Auth.SignOutEvent
            ) {
                // Emits only after both flows have emitted, then again whenever either flow emits.
                combine(
                    model.getUserInfoUseCase(
                        CachePolicy(
                            type = CachePolicy.Type.Refresh
                        )
                    ),
                    model.getAiplusRequestAvailabilityByFlowUseCase(Unit)
                ) { user, status ->
                    user to status
                }.asResult()
                    .onEach { model.setLoadingEffect { it is ApiResult.Loading } }
                    .collect { userResult ->
                        when (userResult) {
                            is ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                val (user, status) = userResult.data
                                // The state is read at emission time, so fields changed since the
                                // event are kept, and results arriving while the state is not
                                // loaded are dropped.
                                val currentState = model.state.value
                                if (currentState is TextTranslateState.Loaded) {
                                    model.setState {
                                        currentState.copy(
                                            userEntity = user,
                                            isAiplusAvailable = status.isRequestAllowed,
                                        )
                                    }
                                }
                            }

                            is ApiResult.Error -> model.setToastEffect {
                                userResult.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet.get("disconnect_interval")
                            }
                        }
                    }
            }
        }
    }
}
