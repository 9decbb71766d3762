/*
 * Drives an identity-verification screen. A load signal starts a cached user-info fetch, and the
 * resulting stream is mapped to Loading, Loaded or Error states. The Loaded state's flag is true
 * when the user has no valid email. The button handler reads that flag to choose between an email
 * alert and navigation to the identity check. Email requests run separately and report back only
 * through loading and toast effects.
 */
package com.torberex.presentation.store.identity

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.RequestVerificationEmailUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.niceId.NiceCheckPurpose
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class IdentityVerificationViewModel @Inject constructor(
    internal val getUserInfoUseCase: GetUserInfoUseCase,
    private val requestVerificationEmailUseCase: RequestVerificationEmailUseCase,
) : MVIViewModel<IdentityVerificationIntent, IdentityVerificationState, IdentityVerificationEffect>() {

    private val identityVerificationResult =
        loadDataSignal.flatMapLatest {
            getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)).asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            identityVerificationResult.collect { dataResult ->
                when (dataResult) {
                    is ApiResult.Loading -> {
                        setState { IdentityVerificationState.Loading }
                    }
                    is ApiResult.Success -> {
                        (dataResult.data as? UserEntity.MeEntity)?.let { MeEntity ->
                            setState {
                                // A success whose data is not a MeEntity sets no state, so the
                                // screen keeps its previous state, such as Loading.
                                IdentityVerificationState.Loaded(
                                    isRequestSendEmailEnabled = MeEntity.hasValidEmail.not()
                                )
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        setState { IdentityVerificationState.Error }
                    }
                }
            }
        }
    }

    override fun createInitialState() = IdentityVerificationState.Loading

    override suspend fun processIntent(intent: IdentityVerificationIntent) {
        when (intent) {
            IdentityVerificationIntent.OnRefresh -> {
                onRefresh()
            }
            IdentityVerificationIntent.VerificationButtonClicked -> {
                navigateToNiceCheck()
            }
            IdentityVerificationIntent.SendEmailClicked -> {
                requestVerificationEmail()
            }
        }
    }

    /**
     * Reacts only in the Loaded state, so a tap during Loading or Error emits no effect.
     */
    private fun navigateToNiceCheck() {
        (state.value as? IdentityVerificationState.Loaded)?.let {
            // Without a valid email the user has to verify the email first
            if (it.isRequestSendEmailEnabled) {
                setEffect { IdentityVerificationEffect.EmailVerificationAlert }
            } else {
                setEffect { IdentityVerificationEffect.NavigateToNiceCheck(NiceCheckPurpose.Identity) }
            }
        }
    }

    private fun requestVerificationEmail() {
        viewModelScope.launch {
            requestVerificationEmailUseCase(Unit).asResult()
                .onEach {
                    // Shows the loading indicator for a Loading emission and hides it for Success
                    // or Error, before the toast below.
                    setLoadingEffect { it is ApiResult.Loading }
                }.collect { result ->
                    when (result) {
                        is ApiResult.Loading -> {
                            // no op
                        }
                        is ApiResult.Success -> {
                            setToastEffect { LangSet.get("sent_email") }
                        }
                        is ApiResult.Error -> {
                            // Uses the base exception's message when there is one, otherwise the
                            // localized fallback text.
                            setToastEffect {
                                result.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet.get("disconnect_interval")
                            }
                        }
                    }
                }
        }
    }
}
