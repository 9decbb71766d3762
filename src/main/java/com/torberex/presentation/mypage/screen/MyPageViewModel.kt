/*
 * Drives the my-page screen: each load signal fetches the user and, for a signed-in user, their
 * overview, exposed as a lazily started StateFlow of ApiResult. A collector started in init turns
 * each distinct result into a Loading, LoadingToRefresh, Error or Success state, and builds
 * Success only after looking up the mode and unread notification count. Screen intents are
 * dispatched in processIntent. Most of them act only when the current state is a given Success
 * subtype, and they answer with navigation effects. Switching mode writes the toggled mode, puts
 * back the previous state on failure, and calls onRefresh on success.
 */
package com.torberex.presentation.mypage.screen

import androidx.lifecycle.viewModelScope
import com.torberex.core.base.BaseViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.Mode
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserOverviewEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.notification.GetUnreadLatestNotificationCountUseCase
import com.torberex.domain.usecase.settings.GetModeOneShotUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.user.GetUserOverviewUseCase
import com.torberex.domain.usecase.user.UpdateModeByFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MyPageViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserOverviewUseCase: GetUserOverviewUseCase,
    private val updateModeByFlowUseCase: UpdateModeByFlowUseCase,
    private val getModeOneShotUseCase: GetModeOneShotUseCase,
    private val getUnreadLatestNotificationCountUseCase: GetUnreadLatestNotificationCountUseCase,
) : MVIViewModel<MyPageIntent, MyPageState, MyPageEffect>() {

    /**
     * Matches the ApiResult.Loading that myPageResult starts with, so the screen shows loading
     * before the first result arrives.
     */
    override fun createInitialState(): MyPageState.Loading {
        return MyPageState.Loading
    }

    /**
     * flatMapLatest cancels a load still in progress when the signal emits again, so only the
     * newest load reaches the state. asResult is applied inside it, which gives each signal
     * emission its own result stream. Lazily starts the upstream on the first subscriber (the init
     * collector) and keeps it running for the life of viewModelScope.
     */
    private val myPageResult: StateFlow<ApiResult<Pair<UserEntity, UserOverviewEntity?>>> = getLoadDataSignal()
        .flatMapLatest {
            // A signed-in user's overview (badges, self-introduction) is fetched after the user;
            // a guest has none.
            getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)).flatMapLatest { userEntity ->
                if (userEntity is UserEntity.MeEntity) {
                    // Each overview emission is paired with the same user. A newer user emission
                    // cancels this inner flow through flatMapLatest.
                    getUserOverviewUseCase(userEntity.id).map { userEntity to it }
                } else {
                    // Any user that is not a MeEntity gets a single emission with a null overview.
                    flowOf(userEntity to null)
                }
            }.asResult()
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            ApiResult.Loading
        )

    init {
        // The results are compared by equality, so a new Success whose pair equals the previous
        // one is dropped and setUserState does not run again.
        viewModelScope.launch {
            // React only when the result changes, using the signal state current at that moment
            combine(myPageResult, getSignalState()) { result, state ->
                result to state
            }.distinctUntilChangedBy { it.first }.collect { (result, state) ->
                when (result) {
                    is ApiResult.Loading -> {
                        setState {
                            when (state) {
                                // Only the REFRESH signal, sent by PullToRefresh, maps loading to
                                // LoadingToRefresh. Every other signal gives plain Loading.
                                BaseViewModel.SignalState.REFRESH -> MyPageState.LoadingToRefresh
                                else -> MyPageState.Loading
                            }
                        }
                    }

                    is ApiResult.Success -> setUserState(result.data.first, result.data.second)

                    is ApiResult.Error -> {
                        setState { MyPageState.Error }
                    }
                }
            }
        }
    }

    override suspend fun processIntent(intent: MyPageIntent) {
        when (intent) {
            MyPageIntent.PullToRefresh -> onRefresh(BaseViewModel.SignalState.REFRESH)
            MyPageIntent.OnRefresh -> onRefresh()
            MyPageIntent.OnClickProfile -> profileLayoutClick()
            MyPageIntent.OnClickMenuEvent -> checkValidation()
            MyPageIntent.OnClickMenuUsingLanguage -> setEffect { MyPageEffect.NavigateToUsingLanguageSetting }
            MyPageIntent.OnClickMenuActivity -> moveToMyActivity()
            MyPageIntent.OnClickMenuPoint -> setEffect { MyPageEffect.NavigateToPoint }
            MyPageIntent.OnClickMenuStore -> navigateToStore()
            MyPageIntent.OnClickSwitchMode -> toggleMode()
            is MyPageIntent.SignUpComplete -> signUpComplete(intent.isAllowEventPush)
        }
    }

    /**
     * Success is set later in a coroutine, after the mode and unread count are fetched, so
     * InvalidateMenu is emitted before the state holds this user.
     */
    private fun setUserState(userEntity: UserEntity, overview: UserOverviewEntity?) {
        viewModelScope.launch {
            // When the mode lookup yields no data, the state is built with Mode.None.
            val mode = getModeOneShotUseCase(Unit).data ?: Mode.None
            // A thrown failure or a missing count counts as 0. Only a count above zero sets the
            // unread flag, so 3 gives true and 0 gives false.
            val unreadCount = runCatching { getUnreadLatestNotificationCountUseCase(Unit).first() }
                .getOrNull() ?: 0
            setState { MyPageState.Success.of(userEntity, overview, mode, unreadCount > 0) }
        }
        setEffect { MyPageEffect.InvalidateMenu }
    }

    /**
     * Runs [block] on the current state only when it is a [T].
     */
    private inline fun <reified T : MyPageState> currentStateIf(block: T.() -> Unit) {
        (state.value as? T)?.block()
    }

    /**
     * Guests are sent to auth and users to their profile. Loading and Error states ignore the
     * click.
     */
    private fun profileLayoutClick() = currentStateIf<MyPageState.Success> {
        when (this) {
            is MyPageState.Success.Guest -> setEffect { MyPageEffect.NavigateToAuth }
            is MyPageState.Success.User -> setEffect { MyPageEffect.NavigateToProfile(userId) }
        }
    }

    private fun checkValidation() = currentStateIf<MyPageState.Success.User> {
        // The event menu opens only for a user with a valid email. Otherwise an alert is shown,
        // carrying the stored email.
        if (hasValidEmail) {
            setEffect { MyPageEffect.NavigateToEvent }
        } else {
            setEffect { MyPageEffect.ShowEmailValidationAlert(email) }
        }
    }

    private fun moveToMyActivity() = currentStateIf<MyPageState.Success.User> {
        // A guest state is not a User, so it emits nothing here.
        setEffect { MyPageEffect.NavigateToMyActivity(isPro) }
    }

    private fun navigateToStore() = currentStateIf<MyPageState.Success.User> {
        // The store is opened for the user's country id. Guests get no effect.
        setEffect { MyPageEffect.NavigateToStore(countryInfo.countryId) }
    }

    private fun toggleMode() = currentStateIf<MyPageState.Success> {
        // The toggled mode comes from the state at click time, and that Success is kept as the
        // receiver for the rollback below.
        this.mode.toggle().let { mode ->
            viewModelScope.launch {
                // onEach sets Loading for every emission, Success included, before collect runs.
                // After a successful switch the next state therefore comes from the init
                // collector's next result.
                updateModeByFlowUseCase(mode).asResult()
                    .onEach { setState { MyPageState.Loading } }
                    .collect { result ->
                        setLoadingEffect { result == ApiResult.Loading }
                        // While the update is loading, setLoadingEffect above is true and nothing
                        // else happens.
                        if (result is ApiResult.Loading) return@collect
                        // On error, put back the screen shown before the switch, show a toast
                        // and skip both the mode-change effect and the reload.
                        if (result is ApiResult.Error) {
                            // this@currentStateIf is the Success captured at click time, so the
                            // old mode is shown again.
                            setState { this@currentStateIf }
                            setToastEffect(com.torberex.presentation.common.R.string.err_common_unknown)
                            return@collect
                        }
                        setEffect { MyPageEffect.ChangeModeComplete }
                        // Called without an argument, the same way as the OnRefresh intent.
                        onRefresh()
                    }
            }
        }
    }

    private fun signUpComplete(isAllowEventPush: Boolean) {
        // The dialog and a toast are emitted together. The toast text depends on whether event
        // push was allowed at sign-up.
        setEffect { MyPageEffect.ShowSignupCompleteDialog }
        setToastEffect(
            if (isAllowEventPush)
                com.torberex.presentation.common.R.string.alert_sign_up_with_event_push
            else
                com.torberex.presentation.common.R.string.alert_sign_up_without_event_push
        )
    }
}
