/*
 * Drives the password change screen. Each emission of the inherited loadDataSignal fetches the
 * current user, and a successful MeEntity moves the state from Loading to Success, carrying
 * whether the user already has a password. Field-change intents copy the typed text into the
 * Success state and then recompute the error messages. Confirm either updates the password,
 * sending the current one, or sets up a first password. Success refreshes the user cache, shows a
 * toast and emits OnDismiss. All intents are ignored while the state is not Success.
 */
package com.torberex.presentation.setting.screen.passwordchange

import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.RefreshUserCacheUseCase
import com.torberex.domain.usecase.auth.SetupPasswordUseCase
import com.torberex.domain.usecase.auth.UpdatePasswordUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.ValidationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PasswordChangeViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val setupPasswordUseCase: SetupPasswordUseCase,
    private val refreshUserCacheUseCase: RefreshUserCacheUseCase,
    private val updatePasswordUseCase: UpdatePasswordUseCase,
) :
    MVIViewModel<PasswordChangeIntent, PasswordChangeState, PasswordChangeEffect>() {

    /**
     * flatMapLatest cancels an in-flight fetch when the signal emits again. stateIn with Lazily
     * starts upstream collection at the first collector, which is the init block, and exposes
     * Loading until then.
     */
    private val passwordChangeResult: StateFlow<ApiResult<UserEntity>> = loadDataSignal.flatMapLatest {
        getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)).asResult()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ApiResult.Loading
    )

    init {
        viewModelScope.launch {
            // Only a Success holding a MeEntity changes state. Loading, Error or any other entity
            // type leaves the state unchanged, so a failed fetch keeps the screen in Loading. Each
            // success builds a fresh Success from hasPassword alone, so typed fields take the
            // constructor defaults.
            passwordChangeResult.collect { result ->
                if (result is ApiResult.Success<UserEntity>)
                    (result.data as? UserEntity.MeEntity)?.let {
                        setState {
                            PasswordChangeState.Success(
                                hasPassword = it.hasPassword
                            )
                        }
                    }
            }
        }
    }

    /**
     * Stays Loading until the first successful user fetch replaces it in init.
     */
    override fun createInitialState(): PasswordChangeState = PasswordChangeState.Loading

    override suspend fun processIntent(intent: PasswordChangeIntent) {
        // Every field intent follows the same path: store the text, then rerun validation on the
        // new and check passwords.
        when (intent) {
            is PasswordChangeIntent.OnChangeCurrentPassword -> {
                changeCurrentPassword(intent.password)
            }

            is PasswordChangeIntent.OnChangeNewPassword -> {
                changeNewPassword(intent.password)
            }

            is PasswordChangeIntent.OnChangeCheckPassword -> {
                changeCheckNewPassword(intent.password)
            }

            PasswordChangeIntent.OnClickConfirm -> {
                processConfirm()
            }
        }
    }

    private fun changeCurrentPassword(password: String) {
        (state.value as? PasswordChangeState.Success)?.let {
            setState { it.copy(currentPassword = password) }
            processValidCheck()
        }
    }

    private fun changeNewPassword(password: String) {
        (state.value as? PasswordChangeState.Success)?.let {
            setState { it.copy(newPassword = password) }
            processValidCheck()
        }
    }

    private fun changeCheckNewPassword(password: String) {
        (state.value as? PasswordChangeState.Success)?.let {
            setState { it.copy(checkNewPassword = password) }
            processValidCheck()
        }
    }

    /**
     * Delegates to ValidationUtils. The returned value is stored as newPasswordErrorMessage in
     * processValidCheck.
     */
    private fun getPasswordErrorMessage(password: String): String? {
        return ValidationUtils.getInvalidPasswordMessage(password)
    }

    private fun getCheckPasswordErrorMessage(
        newPassword: String?,
        checkNewPassword: String?
    ): String? {
        // Blank fields never report a mismatch. For example, "abc" against "" gives null and "abc"
        // against "abc" gives null, while "abc" against "abd" returns the pw_not_matching text.
        if (newPassword.isNullOrBlank() || checkNewPassword.isNullOrBlank() || newPassword == checkNewPassword) return null
        return LangSet.get("pw_not_matching")
    }

    /**
     * The current password is not validated here. Only the new password and its confirmation get
     * error messages.
     */
    private fun processValidCheck() {
        (state.value as? PasswordChangeState.Success)?.let {
            setState {
                it.copy(
                    newPasswordErrorMessage = getPasswordErrorMessage(it.newPassword),
                    checkPasswordErrorMessage = getCheckPasswordErrorMessage(
                        it.newPassword,
                        it.checkNewPassword
                    )
                )
            }
        }
    }

    private fun processConfirm() {
        (state.value as? PasswordChangeState.Success)?.let {
            viewModelScope.launch {
                // hasPassword picks the use case. Users with an existing password must send
                // currentPassword through UpdatePasswordUseCase, while others only send the new
                // password to SetupPasswordUseCase.
                if (it.hasPassword) {
                    // onEach runs before collect for every result, so the loading effect is set to
                    // true while the result is Loading and to false once a Success or Error
                    // arrives.
                    updatePasswordUseCase(
                        UpdatePasswordUseCase.Params(
                            currentPassword = it.currentPassword,
                            newPassword = it.newPassword
                        )
                    ).asResult().onEach { result ->
                        setLoadingEffect { result is ApiResult.Loading }
                    }.collect { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                processPasswordChangeDone()
                            }

                            is ApiResult.Error -> {
                                // Uses the exception's own message when asBaseExceptionOrNull
                                // yields one. Otherwise it falls back to the disconnect_interval
                                // text.
                                setToastEffect {
                                    result.exception.asBaseExceptionOrNull()?.message
                                        ?: LangSet.get("disconnect_interval")
                                }
                            }

                            else -> {
                                // no-op
                            }
                        }
                    }
                } else {
                    // Setup path: same loading, success and error handling as the update branch,
                    // without a current password.
                    setupPasswordUseCase(SetupPasswordUseCase.Params(password = it.newPassword))
                        .asResult().onEach { result ->
                            setLoadingEffect { result is ApiResult.Loading }
                        }.collect { result ->
                            when (result) {
                                is ApiResult.Success -> {
                                    processPasswordChangeDone()
                                }

                                is ApiResult.Error -> {
                                    setToastEffect {
                                        result.exception.asBaseExceptionOrNull()?.message
                                            ?: LangSet.get("disconnect_interval")
                                    }
                                }

                                else -> {
                                    // no-op
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Runs in its own coroutine. Inside it, the toast and the OnDismiss effect are emitted only
     * after refreshUserCacheUseCase returns.
     */
    private fun processPasswordChangeDone() {
        viewModelScope.launch {
            refreshUserCacheUseCase(Unit)
            setToastEffect { LangSet.get("set_new_pw_done_toast") }
            setEffect { PasswordChangeEffect.OnDismiss }
        }
    }
}
