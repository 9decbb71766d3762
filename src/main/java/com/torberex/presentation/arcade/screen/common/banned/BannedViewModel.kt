/*
 * Drives the banned screen's state from a user-info load. Each emission of loadDataSignal restarts
 * the fetch, and the resulting ApiResult stream is held as a StateFlow. A collector started in
 * init maps that stream onto Loading, Success or Error. The Success state combines arguments read
 * from SavedStateHandle with the user's native language origin. Confirm intents read that state
 * back to emit a navigation effect, so they do nothing until a load has succeeded.
 */
package com.torberex.presentation.arcade.screen.common.banned

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class BannedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserInfoUseCase: GetUserInfoUseCase,
) : MVIViewModel<BannedIntent, BannedState, BannedEffect>() {
    /**
     * Missing arguments fall back to an empty URL and -1 hours rather than failing construction.
     */
    private val lottieUrl: String = savedStateHandle.get<String>(KEY_LOTTIE_URL) ?: ""
    private val restrictedHour: Int =
        savedStateHandle.get<Int>(KEY_RESTRICTED_HOUR) ?: -1

    /**
     * transformLatest cancels an in-flight fetch when loadDataSignal emits again, so only the
     * newest load reaches the state. Lazily starts the upstream at the first collector, which is
     * the init block below, with Loading as the initial value.
     */
    private val bannedResult =
        loadDataSignal.transformLatest {
            emitAll(
                getUserInfoUseCase(
                    CachePolicy(type = CachePolicy.Type.Always)
                ).asResult()
            )
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            bannedResult.collect {
                when (it) {
                    is ApiResult.Loading -> {
                        setState {
                            BannedState.Loading
                        }
                    }

                    is ApiResult.Success -> {
                        // A successful result that is not a MeEntity returns from this collect
                        // step and leaves the current state untouched instead of becoming an
                        // error.
                        val user = it.data as? UserEntity.MeEntity ?: return@collect
                        setState {
                            BannedState.Success(
                                lottieUrl = lottieUrl,
                                restrictedHour = restrictedHour,
                                nativeLanguageOrigin = user.nativeLanguage.origin
                            )
                        }
                    }

                    is ApiResult.Error -> {
                        setState {
                            BannedState.Error
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun createInitialState(): BannedState {
        return BannedState.Loading
    }

    /**
     * Any intent other than refresh or confirm is ignored.
     */
    override suspend fun processIntent(intent: BannedIntent) {
        when (intent) {
            is BannedIntent.OnClickRefresh -> {
                onRefresh()
            }

            is BannedIntent.OnClickConfirm -> {
                onNavigateToMissionGuide()
            }

            else -> Unit
        }
    }

    /**
     * Uses the state snapshot at click time; outside Success no effect is sent.
     */
    private fun onNavigateToMissionGuide() {
        val state = state.value
        if (state is BannedState.Success) {
            setEffect {
                BannedEffect.OnNavigateToMissionGuide(state.nativeLanguageOrigin)
            }
        }
    }

    companion object {
        private const val KEY_LOTTIE_URL = "lottie_url"
        private const val KEY_RESTRICTED_HOUR = "restricted_hour"
    }
}
