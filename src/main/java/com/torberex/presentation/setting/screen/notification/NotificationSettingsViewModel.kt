package com.torberex.presentation.setting.screen.notification

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.usecase.user.EnableNotificationEtiquetteSettingUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.user.GetUserNotificationSettingsUseCase
import com.torberex.domain.usecase.user.UpdateCrowdNotificationSettingUseCase
import com.torberex.domain.usecase.user.UpdateDailyNotificationLimitUseCase
import com.torberex.domain.usecase.user.UpdateMarketingSettingUseCase
import com.torberex.domain.usecase.user.UpdateNotificationEtiquetteTimeSettingUseCase
import com.torberex.domain.usecase.user.UpdateProSmsSettingUseCase
import com.torberex.domain.usecase.user.UpdateUsingLanguageNotificationSettingUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.setting.model.MarketingNotificationSetting
import com.torberex.presentation.setting.model.NotificationRestrictionSetting
import com.torberex.presentation.setting.model.ProNotificationSetting
import com.torberex.presentation.setting.model.UserNotificationSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torberex.domain.model.language.UsingLanguageEntity

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUserNotificationSettingsUseCase: GetUserNotificationSettingsUseCase,
    private val updateCrowdNotificationSettingUseCase: UpdateCrowdNotificationSettingUseCase,
    private val updateUsingLanguageNotificationSettingUseCase: UpdateUsingLanguageNotificationSettingUseCase,
    private val enableNotificationEtiquetteSettingUseCase: EnableNotificationEtiquetteSettingUseCase,
    private val updateNotificationEtiquetteTimeSettingUseCase: UpdateNotificationEtiquetteTimeSettingUseCase,
    private val updateDailyNotificationLimitUseCase: UpdateDailyNotificationLimitUseCase,
    private val updateProSmsSettingUseCase: UpdateProSmsSettingUseCase,
    private val updateMarketingSettingUseCase: UpdateMarketingSettingUseCase,
) : MVIViewModel<NotificationSettingsIntent, NotificationSettingsState, NotificationSettingsEffect>() {

    // 현재 진행 중인 알림 설정 업데이트 작업을 추적
    private var notificationJob: Job? = null

    // 알림 설정 관련 결과 흐름
    private val notificationResult: StateFlow<ApiResult<Pair<UserEntity, UserNotificationSettingEntities>>> =
        getLoadDataSignal()
            .flatMapLatest {
                // Both sources must emit at least once before a Pair is produced. After that, a
                // new value from either source re-emits the Pair with the latest value of the
                // other.
                combine(getUserInfoUseCase(), getUserNotificationSettingsUseCase(), ::Pair).asResult()
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            // Every load result replaces the whole screen state. A successful reload therefore
            // discards any partial edits held in the current Success state.
            notificationResult.collect {
                // Loading, and any other ApiResult that is neither Success nor Error, maps to the
                // Loading screen state.
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        setState { NotificationSettingsState.Success(data.first, data.second) }
                    }

                    is ApiResult.Error -> setState { NotificationSettingsState.Failure(it.errorResponse) }
                    else -> setState { NotificationSettingsState.Loading }
                }
            }
        }
    }


    /**
     * The screen starts in Loading until notificationResult produces its first Success or Error.
     */
    override fun createInitialState(): NotificationSettingsState.Loading = NotificationSettingsState.Loading
    /**
     * Intents that read settings do nothing unless the state is Success, so taps during Loading or
     * Failure are dropped.
     */
    override suspend fun processIntent(intent: NotificationSettingsIntent) {
        when (intent) {
            is NotificationSettingsIntent.OnRefresh -> onRefresh()

            is NotificationSettingsIntent.OnClickAddUsingLanguageBtn -> {
                setEffect { NotificationSettingsEffect.AddUsingLanguage }
            }

            is NotificationSettingsIntent.OnClickEtiquetteTime -> {
                (state.value as? NotificationSettingsState.Success)?.let {
                    // The dialog opens with the currently stored start and end times. It is
                    // skipped while the state is not Success.
                    setEffect {
                        NotificationSettingsEffect.SetupEtiquetteTime(
                            start = it.pushUiState.etiquetteTimeSetting.etiquetteStartTime,
                            end = it.pushUiState.etiquetteTimeSetting.etiquetteEndTime
                        )
                    }
                }
            }

            is NotificationSettingsIntent.OnChangeLiteRequestNotificationChecked -> updateCrowdNotificationSetting(
                intent.value
            )

            is NotificationSettingsIntent.OnChangeUsingLanguageChecked -> updateUsingLanguageNotificationSetting(
                intent.languageId,
                intent.checked
            )

            is NotificationSettingsIntent.OnChangePushEtiquetteChecked -> enablePushEtiquetteSetting(
                intent.value
            )

            is NotificationSettingsIntent.OnSelectNotificationEtiquetteTime -> updateNotificationEtiquetteTimeSetting(
                intent.start,
                intent.end
            )

            is NotificationSettingsIntent.OnClickDailyLimit -> showDailyLimitSelector()

            is NotificationSettingsIntent.OnSelectDailyLimit -> {
                updateDailyLimit(intent.value)
            }

            is NotificationSettingsIntent.OnChangeProSmsChecked -> {
                updateProSmsSetting(intent.value)
            }

            is NotificationSettingsIntent.OnPersonalInfoAllowChanged -> {
                updatePersonalInfoSetting(intent.value)
            }

            is NotificationSettingsIntent.OnChangeEventChecked -> updateEventSetting(intent.value)

            is NotificationSettingsIntent.OnChangePushChecked -> updatePushSetting(intent.value)
        }
    }

    /**
     * 일일 제한 선택 화면 표시
     */
    private fun showDailyLimitSelector() {
        (state.value as? NotificationSettingsState.Success)?.let {
            val liteRequestUiState = it.liteRequestUiState
            // An out-of-range position gives null, and then no selector is shown.
            // reduceMaxDailyCount can store -1 when the server limit is not in the list.
            liteRequestUiState.dailyLimits.getOrNull(liteRequestUiState.dailyLimitSelectionPosition)?.let { value ->
                setEffect {
                    // The whole limit list is passed together with the current value and its
                    // index, so the selector can preselect it.
                    NotificationSettingsEffect.SetupDailyLimit(
                        dailyLimits = liteRequestUiState.dailyLimits.toTypedArray(),
                        selectedDailyLimit = value,
                        selectedPosition = liteRequestUiState.dailyLimitSelectionPosition
                    )
                }
            }
        }
    }

    /**
     * 라이트 리퀘스트 알림 설정 업데이트
     */
    internal fun updateCrowdNotificationSetting(enable: Boolean) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            // 현재 설정과 같으면 무시
            if (currentState.liteRequestUiState.notificationEnabled == enable) return
            // 이미 실행 중인 작업이 있으면 취소
            if (notificationJob?.isActive == true) notificationJob?.cancel()
            // notificationJob is shared by every setting update. Starting any update cancels
            // whichever update is still running, of any kind, so its result is never applied.
            notificationJob = viewModelScope.launch {
                updateCrowdNotificationSettingUseCase(enable).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The state takes the value the server returned, not the requested
                            // `enable`.
                            reduceCrowdNotificationState(result.data)
                        }
                        is ApiResult.Error -> {
                            // Errors only show a message. The state keeps the value from before
                            // the request.
                            setEffect { NotificationSettingsEffect.ShowServerError(result.errorResponse.message) }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 라이트 리퀘스트 알림 설정 상태 업데이트
     */
    internal fun reduceCrowdNotificationState(setting: UserNotificationSetting) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            setState {
                // Only notificationEnabled is replaced. The other lite request fields are copied
                // from the current state.
                currentState.copy(
                    liteRequestUiState = currentState.liteRequestUiState.copy(
                        notificationEnabled = setting.enableCrowdNotification
                    )
                )
            }
        }
    }

    /**
     * 자주 쓰는 언어 알림 설정 업데이트
     */
    private fun updateUsingLanguageNotificationSetting(languageId: Long, checked: Boolean) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            // 현재 설정과 같으면 무시
            if (currentState.liteRequestUiState.usingLanguages.firstOrNull { it.id == languageId }?.checked == checked) return
            // 이미 실행 중인 작업이 있으면 취소
            if (notificationJob?.isActive == true) notificationJob?.cancel()
            // If languageId is not in usingLanguages, the guard above compares null with `checked`
            // and never matches. The request is then still sent.
            notificationJob = viewModelScope.launch {
                updateUsingLanguageNotificationSettingUseCase(
                    UpdateUsingLanguageNotificationSettingUseCase.Params(languageId, checked)
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The language is looked up in the list captured before the request.
                            // If it is absent there, the state is left unchanged.
                            currentState.liteRequestUiState.usingLanguages.firstOrNull { it.id == languageId }?.let {
                                reduceUsingLanguages(
                                    targetId = languageId,
                                    usingLanguage = it.copy(checked = checked)
                                )
                            }
                        }
                        is ApiResult.Error -> {
                            setEffect { NotificationSettingsEffect.ShowServerError(result.errorResponse.message) }
                        }
                        else -> {}
                    }
                }
            }
        }
    }


    /**
     * 자주 쓰는 언어 상태 업데이트
     */
    internal fun reduceUsingLanguages(targetId: Long, usingLanguage: UsingLanguageUiState) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            setState {
                // The state is re-read when this runs, so changes applied since the request
                // started are kept.
                currentState.copy(
                    liteRequestUiState = currentState.liteRequestUiState.copy(
                        usingLanguages = currentState.liteRequestUiState.usingLanguages.map {
                            // Order is kept. Every entry with the target id is replaced and all
                            // others pass through unchanged.
                            if (it.id == targetId) {
                                usingLanguage
                            } else {
                                it
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * 푸시 매너 시간 설정 활성화
     */
    private fun enablePushEtiquetteSetting(enable: Boolean) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            // 현재 설정과 같으면 무시
            if (currentState.pushUiState.enableEtiquetteSetting == enable) return
            // 이미 실행 중인 작업이 있으면 취소
            if (notificationJob?.isActive == true) notificationJob?.cancel()
            notificationJob = viewModelScope.launch {
                enableNotificationEtiquetteSettingUseCase(enable).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            setState {
                                // The copy is built from the state captured when the request
                                // started, with only enableEtiquetteSetting set to the requested
                                // value. No server data is used.
                                currentState.copy(
                                    pushUiState = currentState.pushUiState.copy(
                                        enableEtiquetteSetting = enable
                                    )
                                )
                            }
                        }
                        is ApiResult.Error -> {
                            setEffect { NotificationSettingsEffect.ShowServerError(result.errorResponse.message) }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 푸시 매너 시간 설정
     */
    private fun updateNotificationEtiquetteTimeSetting(start: String, end: String) {
        (state.value as? NotificationSettingsState.Success)?.let {
            // 이미 실행 중인 작업이 있으면 취소
            if (notificationJob?.isActive == true) notificationJob?.cancel()
            // Unlike the other updates, there is no same-value check here. Every selection sends a
            // request and cancels any running update.
            notificationJob = viewModelScope.launch {
                updateNotificationEtiquetteTimeSettingUseCase(
                    UpdateNotificationEtiquetteTimeSettingUseCase.Params(start, end)
                ).asResult().onEach { result ->
                    if (result is ApiResult.Error) {
                        // Errors are surfaced in onEach. Only Success reaches collect and updates
                        // the state.
                        setEffect { NotificationSettingsEffect.ShowServerError(result.errorResponse.message) }
                    }
                }.collect { result ->
                    if (result is ApiResult.Success) reducePushEtiquetteTime(result.data)
                }
            }
        }
    }

    /**
     * 푸시 매너 시간 설정 상태 업데이트
     */
    internal fun reducePushEtiquetteTime(setting: NotificationRestrictionSetting) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            setState {
                // The whole etiquette time setting is replaced with the server result.
                currentState.copy(
                    pushUiState = currentState.pushUiState.copy(
                        etiquetteTimeSetting = setting
                    )
                )
            }
        }
    }

    /**
     * 일일 제한 설정 업데이트
     */
    private fun updateDailyLimit(position: Int) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            // 현재 설정과 같으면 무시
            if (currentState.liteRequestUiState.dailyLimitSelectionPosition == position) return
            // 이미 실행 중인 작업이 있으면 취소
            if (notificationJob?.isActive == true) notificationJob?.cancel()
            notificationJob = viewModelScope.launch {
                // Only the selected position is sent. The actual limit comes back in the result.
                updateDailyNotificationLimitUseCase(
                    UpdateDailyNotificationLimitUseCase.Params(position)
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> reduceMaxDailyCount(result.data)
                        is ApiResult.Error -> {
                            setEffect { NotificationSettingsEffect.ShowServerError(result.errorResponse.message) }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 일일 제한 설정 상태 업데이트
     */
    internal fun reduceMaxDailyCount(setting: NotificationRestrictionSetting) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            setState {
                // The position is recomputed from the server's maxDailyQty rather than the
                // requested position. For example, dailyLimits ["10","20","30"] with maxDailyQty
                // 20 gives 1. A quantity not in the list gives -1.
                currentState.copy(
                    liteRequestUiState = currentState.liteRequestUiState.copy(
                        dailyLimitSelectionPosition = currentState.liteRequestUiState.dailyLimits
                            .indexOf(setting.maxDailyQty.toString())
                    )
                )
            }
        }
    }

    /**
     * Pro 설정 업데이트
     */
    private fun updateProSmsSetting(enable: Boolean) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            // 현재 설정과 같으면 무시
            if (currentState.proUiState.enableSms == enable) return
            // 이미 실행 중인 작업이 있으면 취소
            if (notificationJob?.isActive == true) notificationJob?.cancel()
            notificationJob = viewModelScope.launch {
                // As with the other toggles, a value equal to the current one returns before any
                // request is sent.
                updateProSmsSettingUseCase(enable).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            reduceProSmsSettingState(result.data)
                        }
                        is ApiResult.Error -> {
                            setEffect { NotificationSettingsEffect.ShowServerError(result.errorResponse.message) }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Pro 설정 상태 업데이트
     */
    internal fun reduceProSmsSettingState(setting: ProNotificationSetting) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            setState {
                // enableSms takes the server's smsEnabled, not the requested `enable`.
                currentState.copy(
                    proUiState = currentState.proUiState.copy(
                        enableSms = setting.smsEnabled
                    )
                )
            }
        }
    }

    /**
     * 이벤트 설정 업데이트
     */
    private fun updateEventSetting(enable: Boolean) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            // 현재 설정과 같으면 무시
            if (currentState.eventUiState.enableEvent == enable) return
            // 이미 실행 중인 작업이 있으면 취소
            if (notificationJob?.isActive == true) notificationJob?.cancel()
            notificationJob = viewModelScope.launch {
                // Event changes are sent through the Params field `enablePush`. Only eventUiState
                // is updated afterwards.
                updateMarketingSettingUseCase(
                    UpdateMarketingSettingUseCase.Params(enablePush = enable)
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The null fields are ignored by reduceEventSettingState, which keeps
                            // the current value for null. Only the event flag changes.
                            val newSetting = MarketingNotificationSetting(
                                eventEnabled = enable,
                                markingPushEnabled = null,
                                personalInfoEnabled = null,
                            )
                            reduceEventSettingState(newSetting)
                        }
                        is ApiResult.Error -> {
                            setEffect { NotificationSettingsEffect.ShowServerError(result.errorResponse.message) }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 푸시 설정 업데이트
     */
    private fun updatePushSetting(enable: Boolean) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            // 현재 설정과 같으면 무시
            if (currentState.pushUiState.enablePush == enable) return
            // 이미 실행 중인 작업이 있으면 취소
            if (notificationJob?.isActive == true) notificationJob?.cancel()
            notificationJob = viewModelScope.launch {
                // Push changes are sent through the Params field `marketingPush` on the same use
                // case as the event setting. Only pushUiState is updated afterwards.
                updateMarketingSettingUseCase(
                    UpdateMarketingSettingUseCase.Params(marketingPush = enable)
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // Only markingPushEnabled is read by reducePushSettingState. The null
                            // fields leave the other flags alone.
                            val newSetting = MarketingNotificationSetting(
                                eventEnabled = null,
                                markingPushEnabled = enable,
                                personalInfoEnabled = null,
                            )
                            reducePushSettingState(newSetting)
                        }
                        is ApiResult.Error -> {
                            setEffect { NotificationSettingsEffect.ShowServerError(result.errorResponse.message) }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 개인정보 허용 설정 업데이트
     */
    private fun updatePersonalInfoSetting(enable: Boolean) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            // 현재 설정과 같으면 무시
            if (currentState.personalUiState.allowPersonalInfo == enable) return
            // 이미 실행 중인 작업이 있으면 취소
            if (notificationJob?.isActive == true) notificationJob?.cancel()
            notificationJob = viewModelScope.launch {
                // Personal info changes are sent through the Params field `personalInfoPush` on
                // the shared marketing use case.
                updateMarketingSettingUseCase(
                    UpdateMarketingSettingUseCase.Params(personalInfoPush = enable)
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // 요청 시점의 설정과 반대 값으로 갱신
                            setState {
                                // The guard above returns when allowPersonalInfo already equals
                                // `enable`. Flipping the value captured at request time therefore
                                // always yields `enable`.
                                currentState.copy(
                                    personalUiState = currentState.personalUiState.copy(
                                        allowPersonalInfo = !currentState.personalUiState.allowPersonalInfo
                                    )
                                )
                            }
                        }
                        is ApiResult.Error -> {
                            setEffect { NotificationSettingsEffect.ShowServerError(result.errorResponse.message) }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 이벤트 설정 상태 업데이트
     */
    internal fun reduceEventSettingState(setting: MarketingNotificationSetting) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            setState {
                // A null eventEnabled keeps the current value.
                currentState.copy(
                    eventUiState = currentState.eventUiState.copy(
                        enableEvent = setting.eventEnabled ?: currentState.eventUiState.enableEvent
                    )
                )
            }
        }
    }

    /**
     * 푸시 설정 상태 업데이트
     */
    internal fun reducePushSettingState(setting: MarketingNotificationSetting) {
        (state.value as? NotificationSettingsState.Success)?.let { currentState ->
            setState {
                // A null markingPushEnabled keeps the current push value.
                currentState.copy(
                    pushUiState = currentState.pushUiState.copy(
                        enablePush = setting.markingPushEnabled ?: currentState.pushUiState.enablePush
                    )
                )
            }
        }
    }
}

/**
 * Checkbox follows notificationEnabled; the name is enabled only when isAssignEnabled also holds.
 */
internal fun UsingLanguageEntity.toUiModel(notificationEnabled: Boolean): UsingLanguageUiState =
    UsingLanguageUiState(
        id = id,
        name = origin,
        nameEnabled = notificationEnabled && isAssignEnabled,
        checked = isAssignEnabled,
        checkBoxEnabled = notificationEnabled,
    )
