/*
 * Turns the arcade intro screen's two click intents into one-shot effects. An info click builds a
 * guide web-view URL from the current domain and the system language id. A participate click
 * refreshes the user profile and routes the user by account state. Both handlers launch in
 * viewModelScope, so processIntent returns before their work ends, and results reach the screen
 * only through setEffect, setLoadingEffect, setToastEffect or the shared event bus.
 */
package com.torberex.presentation.arcade.screen.intro

import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.language.GetSystemLanguageIdByCodeUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUrlUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ArcadeIntroViewModel @Inject constructor(
    val eventBus: EventBus,
    private val getCurrentDomainUseCase: GetCurrentDomainUrlUseCase,
    private val getSystemLanguageIdByCodeUseCase: GetSystemLanguageIdByCodeUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : MVIViewModel<ArcadeIntroIntent, ArcadeIntroState, ArcadeIntroEffect>() {
    /**
     * ArcadeIntroState is used as a single object value, so this screen's state never changes; all
     * output goes through effects.
     */
    override fun createInitialState(): ArcadeIntroState = ArcadeIntroState

    override suspend fun processIntent(intent: ArcadeIntroIntent) {
        when (intent) {
            ArcadeIntroIntent.OnClickArcadeInfo -> navigateToArcadeInfo()
            ArcadeIntroIntent.OnClickArcadeParticipator -> checkIsUser()
        }
    }

    private fun navigateToArcadeInfo() {
        viewModelScope.launch {
            // The two lookups run concurrently, and the URL is built only after both awaits
            // complete.
            val currentDomainAsync = async { getCurrentDomainUseCase(Unit) }
            val systemLanguageIdAsync = async { getSystemLanguageIdByCodeUseCase(Unit) }

            val currentDomain = currentDomainAsync.await().data
            val languageId = systemLanguageIdAsync.await().data
            // For a domain value D and language id 3, this yields
            // "D/webview/arcade_guide?os=a&lang_id=3".
            val url = "$currentDomain/webview/arcade_guide?os=a&lang_id=$languageId"
            setEffect {
                ArcadeIntroEffect.NavigateToArcadeGuide(
                    url = url,
                    title = LangSet["arcade_guide_title"]
                )
            }
        }
    }

    private fun checkIsUser() {
        viewModelScope.launch {
            // The Refresh policy asks for a fresh profile, so the routing below acts on current
            // account flags.
            getUserInfoUseCase(CachePolicy(CachePolicy.Type.Refresh))
                .asResult()
                .onEach { result ->
                    setLoadingEffect {
                        // This is true only for Loading and false for Success or Error, so the
                        // loading indicator clears when either result arrives.
                        result is ApiResult.Loading
                    }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Loading -> Unit
                        is ApiResult.Success -> {
                            when (val user = result.data) {
                                is UserEntity.MeEntity -> {
                                    // The email check comes first, so a user who lacks both a
                                    // valid email and basic info sees only the verify dialog.
                                    if (!user.hasValidEmail) {
                                        setEffect {
                                            ArcadeIntroEffect.ShowVerifyEmailDialog(user.email)
                                        }
                                    } else if (user.needArcadeBasicInfo) {
                                        setEffect {
                                            ArcadeIntroEffect.NavigateToArcadeBasicInfo(
                                                user.needsRegionInfo
                                            )
                                        }
                                    } else {
                                        // When nothing is missing, no screen effect is emitted;
                                        // only a refresh event goes out on the bus for other
                                        // subscribers.
                                        eventBus.publishEvent(Event.UserInfo.Refresh)
                                    }
                                }

                                is UserEntity.GuestEntity -> {
                                    setEffect {
                                        // Guests cannot take part and are sent to login.
                                        ArcadeIntroEffect.NavigateToLogin
                                    }
                                }
                            }
                        }

                        is ApiResult.Error -> {
                            setToastEffect {
                                // The exception's own message is shown when it converts to a base
                                // exception with a message; otherwise the localized text under the
                                // disconnect_interval key is shown.
                                result.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet["disconnect_interval"]
                            }
                        }
                    }
                }
        }
    }
}
