/*
 * Drives the account info settings screen. Each value from getLoadDataSignal() triggers one
 * combined fetch of private and user info, and the result is held in a StateFlow. The init block
 * maps that StateFlow into screen state. Intents either emit navigation or dialog effects straight
 * away, or run use cases for leaving, signing out or resending the verification email, which
 * report back through effects and toasts.
 */
package com.torberex.presentation.setting.screen.accountinfo

import androidx.lifecycle.viewModelScope

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserPrivateInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.ClearUserCacheUseCase
import com.torberex.domain.usecase.auth.RequestVerificationEmailUseCase
import com.torberex.domain.usecase.auth.SignOutOneShotUseCase
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.user.GetUserPrivateInfoOneShotUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.ext.addHttpsIfNotExist
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.EmailUtils
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoEffect.NavigateToPasswordChange
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoEffect.NavigateVerifyPhone
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoEffect.NavigateWebView
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoEffect.ShowLeaveConfirmDialog
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoEffect.ShowRequestEmailVerificationDialog
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoEffect.SingOutComplete
import com.torberex.presentation.setting.screen.accountinfo.AccountInfoState.Success

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
internal class AccountInfoViewModel @Inject constructor(
    private val getUserInfoOneShotUseCase: GetUserInfoOneShotUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserPrivateInfoOneShotUseCase: GetUserPrivateInfoOneShotUseCase,
    private val requestVerificationEmailUseCase: RequestVerificationEmailUseCase,
    private val signOutOneShotUseCase: SignOutOneShotUseCase,
    private val clearUserCacheUseCase: ClearUserCacheUseCase,
) : MVIViewModel<AccountInfoIntent, AccountInfoState, AccountInfoEffect>() {

    /**
     * transformLatest cancels an unfinished request when a newer signal arrives. Only the finished
     * result is emitted, with no Loading in between, so on a repeat load the StateFlow keeps its
     * previous value until the new one is ready. With SharingStarted.Lazily nothing runs until the
     * first collector subscribes.
     */
    private val accountInfoResult: StateFlow<ApiResult<Pair<UserPrivateInfoEntity, UserEntity.MeEntity>>> = getLoadDataSignal()
        .transformLatest {
            // Emits exactly one value per signal, the awaited result of requestUserPrivateInfo().
            emitAll(
                flowOf(requestUserPrivateInfo())
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    /**
     * This collection is the first subscriber, so loading starts when the ViewModel is built. It
     * lasts as long as viewModelScope.
     */
    init {
        viewModelScope.launch {
            accountInfoResult.collect {
                setState {
                    // The Success state keeps the whole private info entity (the first of the
                    // pair) but only isSnsUser from the user entity (the second).
                    when (it) {
                        is ApiResult.Loading -> AccountInfoState.Loading
                        is ApiResult.Success -> Success(
                            userPrivateInfoEntity = it.data.first,
                            isSnsUser = it.data.second.isSnsUser
                        )

                        is ApiResult.Error -> AccountInfoState.Error
                    }
                }
            }
        }
    }

    /**
     * Matches the StateFlow's initialValue, so the screen shows Loading until the first result is
     * mapped.
     */
    override fun createInitialState(): AccountInfoState.Loading {
        return AccountInfoState.Loading
    }

    /**
     * OnClickPassword and OnClickRegisterPassword lead to the same NavigateToPasswordChange
     * effect.
     */
    override suspend fun processIntent(intent: AccountInfoIntent) {
        when (intent) {
            is AccountInfoIntent.OnRefresh -> {
                onRefresh()
            }

            is AccountInfoIntent.OnClickLeaveService -> {
                leaveService()
            }

            is AccountInfoIntent.OnClickSignOut -> {
                signOut()
            }

            is AccountInfoIntent.OnClickResendVerificationEmail -> {
                resendVerificationEmail()
            }

            is AccountInfoIntent.OnClickPassword -> {
                setEffect { NavigateToPasswordChange }
            }

            is AccountInfoIntent.OnClickEmailVerify -> {
                navigateToEmailVerification()
            }

            is AccountInfoIntent.OnClickPhoneVerify -> {
                navigateToPhoneNumberVerification()
            }

            is AccountInfoIntent.OnClickRegisterPassword -> {
                setEffect { NavigateToPasswordChange }
            }
        }
    }

    // Private info is fetched first, then the user info; both must succeed.
    private suspend fun requestUserPrivateInfo(): ApiResult<Pair<UserPrivateInfoEntity, UserEntity.MeEntity>> =
        coroutineScope {
            // Each async is awaited at once, so the two calls never overlap. The user info call
            // starts only after the private info call returns, and a failure in either still runs
            // both.
            val accountInfo = async { getUserPrivateInfoOneShotUseCase.invoke(Unit) }.await()
            val userInfo = async {
                getUserInfoOneShotUseCase.invoke(
                    CachePolicy(
                        CachePolicy.Type.Always
                    )
                )
            }.await()

            // Success also requires the user data to be a MeEntity. Any other case gives an Error
            // with a generic message, and the underlying exceptions are dropped.
            return@coroutineScope if (
                accountInfo.succeeded && userInfo.succeeded &&
                userInfo.data is UserEntity.MeEntity
            ) {
                // accountInfo.data is asserted non-null on the strength of succeeded being true.
                val userPrivateInfo = accountInfo.data!!
                val myInfo = userInfo.data as UserEntity.MeEntity
                ApiResult.Success(Pair(userPrivateInfo, myInfo))
            } else {
                ApiResult.Error(exception = Exception("requestUserPrivateInfo error"))
            }
        }

    /**
     * This function is not launched, so processIntent suspends here until the collection of the
     * user info flow ends.
     */
    private suspend fun leaveService() {
        getUserInfoUseCase.invoke(
            CachePolicy(
                CachePolicy.Type.Always
            )
        )
            .asResult()
            .collect {
                // Loading values are ignored, so only a final Success or Error reaches the
                // branches below.
                if (it is ApiResult.Loading) return@collect

                if (it is ApiResult.Error) {
                    // Uses the exception's base message when one exists, otherwise the text for
                    // the disconnect_interval key.
                    setToastEffect {
                        it.exception.asBaseExceptionOrNull()?.message
                            ?: LangSet.get("disconnect_interval")
                    }
                } else if (it is ApiResult.Success) {
                    val me = it.data

                    // A Success whose data is not a MeEntity emits nothing.
                    if (me is UserEntity.MeEntity) {
                        // A user without a valid email gets the email verification prompt instead
                        // of the leave confirmation.
                        if (!me.hasValidEmail) {
                            setEffect { ShowRequestEmailVerificationDialog }
                        } else {
                            setEffect { ShowLeaveConfirmDialog }
                        }
                    }
                }
            }
    }

    /**
     * Launched separately, so processIntent returns at once. A failed sign-out emits no effect and
     * leaves the cache untouched.
     */
    private fun signOut() {
        viewModelScope.launch {
            val result = signOutOneShotUseCase(Unit)
            if (result.succeeded) {
                // The user cache is cleared before SingOutComplete is sent.
                clearUserCacheUseCase(Unit)
                setEffect { SingOutComplete }
            }
        }
    }

    /**
     * Launched separately. Loading is skipped, and errors use the same message fallback as
     * leaveService.
     */
    private fun resendVerificationEmail() {
        viewModelScope.launch {
            requestVerificationEmailUseCase(Unit).asResult().collect {
                if (it is ApiResult.Loading) return@collect

                if (it is ApiResult.Success) {
                    setToastEffect { LangSet.get("sent_email") }
                } else if (it is ApiResult.Error) {
                    setToastEffect {
                        it.exception.asBaseExceptionOrNull()?.message
                            ?: LangSet.get("disconnect_interval")
                    }
                }
            }
        }
    }

    /**
     * Reads a snapshot of the current state. Outside Success, or when
     * createEmailProviderAddressOrNull returns null for the email, this intent does nothing.
     */
    private fun navigateToEmailVerification() {
        val state = this.state.value
        if (state is Success) {
            val navigation = EmailUtils.createEmailProviderAddressOrNull(state.userPrivateInfoEntity.email)
            if (navigation != null) {
                setEffect { NavigateWebView(navigation.addHttpsIfNotExist()) }
            }
        }
    }

    /**
     * Unlike email verification, this sends its effect without checking the current state.
     */
    private fun navigateToPhoneNumberVerification() {
        setEffect { NavigateVerifyPhone }
    }
}
