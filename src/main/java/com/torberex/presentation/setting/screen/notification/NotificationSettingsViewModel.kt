/*
 * Drives the notification settings screen by loading the user and their notification settings
 * together, mapping them into one Success state, and turning each intent into a one-shot effect or
 * a server update. Each emission of getLoadDataSignal() restarts a combined fetch, which init
 * collects and maps to Loading, Error or Success. Every update reads the current Success state,
 * usually skips an unchanged value, cancels the running update job, launches the use case, and on
 * success patches only its own section of the state. On error it raises a toast. All update kinds
 * share the one job field.
 */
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
import com.torberex.domain.repository.CachePolicy
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.model.DailyNotificationLimit
import com.torberex.presentation.setting.model.toUiModel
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

/**
 * Reads come only from the two getter use cases inside notificationResult. Every other injected
 * use case serves exactly one setting change.
 */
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
                // flatMapLatest cancels the previous fetch when a new load signal arrives, so an
                // older load's result cannot land after a newer one starts. combine emits a pair
                // only once both flows have emitted, and again whenever either emits.
                combine(getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)), getUserNotificationSettingsUseCase(Unit), ::Pair).asResult()
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    /**
     * stateIn uses SharingStarted.Lazily, so this collection is the first subscriber and is what
     * actually starts the upstream fetch. It then stays active for the life of viewModelScope.
     */
    init {
        viewModelScope.launch {
            notificationResult.collect {
                // Any result other than Success or Error, including the initial Loading, puts the
                // screen in Loading. While that holds, no update method starts a request and no
                // reduce method changes state, because each of them first requires a Success
                // state.
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        // The whole state is rebuilt from server data, so a reload replaces every
                        // section, including values patched locally by the reduce methods below.
                        setState { toSuccessState(data.first, data.second) }
                    }

                    is ApiResult.Error -> setState { NotificationSettingsState.Error }
                    else -> setState { NotificationSettingsState.Loading }
                }
            }
        }
    }


    /**
     * Matches the initial ApiResult.Loading given to stateIn, so the screen starts in Loading
     * before the first fetch result arrives.
     */
    override fun createInitialState(): NotificationSettingsState.Loading = NotificationSettingsState.Loading
    /**
     * Most branches only launch work in viewModelScope and return at once, so handling an intent
     * does not wait for the server's reply.
     */
    override suspend fun processIntent(intent: NotificationSettingsIntent) {
        when (intent) {
            is NotificationSettingsIntent.OnRefresh -> onRefresh()

            is NotificationSettingsIntent.OnClickAddUsingLanguageBtn -> {
                // Navigation needs no loaded data, so this effect is sent in any state, unlike the
                // other effects here.
                setEffect { NotificationSettingsEffect.NavigateToAddUsingLanguage }
            }

            is NotificationSettingsIntent.OnClickEtiquetteTime -> {
                (state.value as? NotificationSettingsState.Success)?.let {
                    // The stored times are strings. A value that does not parse as an integer
                    // becomes 0, for example "22" gives 22 and "" gives 0. Outside a Success state
                    // no picker is shown.
                    setEffect {
                        NotificationSettingsEffect.ShowTimePicker(
                            startTime = it.pushUiState.start.toIntOrNull() ?: 0,
                            endTime = it.pushUiState.end.toIntOrNull() ?: 0
                        )
                    }
                }
            }

            is NotificationSettingsIntent.OnChangeLiteRequestNotificationChecked -> updateCrowdNotificationSetting(
                intent.checked
            )

            is NotificationSettingsIntent.OnChangeUsingLanguageChecked -> updateUsingLanguageNotificationSetting(
                intent.languageId,
                intent.checked
            )

            is NotificationSettingsIntent.OnChangePushEtiquetteChecked -> enablePushEtiquetteSetting(
                intent.checked
            )

            is NotificationSettingsIntent.OnSelectNotificationEtiquetteTime -> updateNotificationEtiquetteTimeSetting(
                intent.start,
                intent.end
            )

            is NotificationSettingsIntent.OnClickDailyLimit -> showDailyLimitSelector()

            is NotificationSettingsIntent.OnSelectDailyLimit -> {
                // The position is the index picked in the list sent by ShowDailyLimitSelector, and
                // updateDailyLimit uses it as an index into DailyNotificationLimit.entries.
                updateDailyLimit(intent.position)
            }

            is NotificationSettingsIntent.OnChangeProSmsChecked -> {
                updateProSmsSetting(intent.checked)
            }

            is NotificationSettingsIntent.OnPersonalInfoAllowChanged -> {
                updatePersonalInfoSetting(intent.checked)
            }

            is NotificationSettingsIntent.OnChangeEventChecked -> updateEventSetting(intent.checked)

            is NotificationSettingsIntent.OnChangePushChecked -> updatePushSetting(intent.checked)
        }
    }

    /**
     * 일일 제한 선택 화면 표시
     */
    private fun showDailyLimitSelector() {
        (state.value as? NotificationSettingsState.Success)?.let {
            // Labels and the stored position both come from the state loaded in toSuccessState.
            val liteRequestUiState = it.liteRequestUiState
            // getOrNull means a stored position outside the label list, such as -1, shows no
            // selector at all instead of throwing.
            liteRequestUiState.dailyLimits.getOrNull(liteRequestUiState.dailyLimitSelectionPosition)?.let { value ->
                setEffect {
                    // Sends the full label list plus the label currently selected, so the selector
                    // can mark it.
                    NotificationSettingsEffect.ShowDailyLimitSelector(
                        dailyLimitList = liteRequestUiState.dailyLimits,
                        currentSelectLimit = value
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
            // The job is stored so that the next update of any kind can cancel this one while it
            // is still running.
            notificationJob = viewModelScope.launch {
                // asResult wraps the call's emissions as ApiResult. Loading, and any result other
                // than Success and Error, falls into the empty branch and changes nothing.
                updateCrowdNotificationSettingUseCase(enable).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The state takes the crowd flag from the setting the server returns,
                            // not the requested value, so it shows what the server actually kept.
                            reduceCrowdNotificationState(result.data.toUiModel())
                        }
                        is ApiResult.Error -> {
                            // The toast carries the exception's message. The state is left
                            // untouched, so the switch keeps its previous value.
                            setToastEffect { result.exception.message }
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
                // Reads state.value when called, which is after the response, so only the crowd
                // flag changes and every other section keeps its latest value.
                currentState.copy(
                    liteRequestUiState = currentState.liteRequestUiState.copy(
                        notificationEnabled = setting.crowd.isEnabled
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
            // When languageId is not in the list, firstOrNull yields null, the guard above
            // compares null with checked and does not return, so the request is still sent. The
            // success branch then finds nothing and leaves the state as it was.
            notificationJob = viewModelScope.launch {
                // Params carries the language id and the requested checked value.
                updateUsingLanguageNotificationSettingUseCase(
                    UpdateUsingLanguageNotificationSettingUseCase.Params(languageId, checked)
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // Unlike the crowd toggle, this applies the requested value rather
                            // than a server response. It looks the language up in the snapshot
                            // taken when the request started.
                            currentState.liteRequestUiState.usingLanguages.firstOrNull { it.id == languageId }?.let {
                                // The copied entry keeps every other field of the snapshot entry
                                // and changes only checked.
                                reduceUsingLanguages(
                                    targetId = languageId,
                                    usingLanguage = it.copy(checked = checked)
                                )
                            }
                        }
                        is ApiResult.Error -> {
                            setToastEffect { result.exception.message }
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
                currentState.copy(
                    liteRequestUiState = currentState.liteRequestUiState.copy(
                        usingLanguages = currentState.liteRequestUiState.usingLanguages.map {
                            // map keeps the list's order and size. Every entry whose id matches is
                            // replaced, so duplicate ids would all receive the same value.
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
            // Same cancel-then-launch pattern as the other updates. This request carries only the
            // on/off flag, and the times are sent separately.
            notificationJob = viewModelScope.launch {
                enableNotificationEtiquetteSettingUseCase(enable).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // On success the requested flag is written, since the response is not
                            // read here.
                            setState {
                                // The copy is made from the snapshot taken before the request, not
                                // from the state at the time of the reply.
                                currentState.copy(
                                    pushUiState = currentState.pushUiState.copy(
                                        enableEtiquetteSetting = enable
                                    )
                                )
                            }
                        }
                        is ApiResult.Error -> {
                            setToastEffect { result.exception.message }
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
            // There is no equal-value check here, so choosing the same start and end again still
            // sends a request.
            notificationJob = viewModelScope.launch {
                // onEach handles Error as a side effect ahead of collect, and collect applies only
                // Success. Loading is ignored by both.
                updateNotificationEtiquetteTimeSettingUseCase(
                    UpdateNotificationEtiquetteTimeSettingUseCase.Params(start, end)
                ).asResult().onEach { result ->
                    if (result is ApiResult.Error) {
                        // The stored times stay as they were, so the picker opened next time shows
                        // the old values.
                        setToastEffect { result.exception.message }
                    }
                }.collect { result ->
                    if (result is ApiResult.Success) reducePushEtiquetteTime(result.data.toUiModel().restriction)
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
                // Writes the start and end strings the server returns, which OnClickEtiquetteTime
                // later parses to integers.
                currentState.copy(
                    pushUiState = currentState.pushUiState.copy(
                        start = setting.start,
                        end = setting.end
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
            // entries[position] is read without a range check, so the position must lie in 0 until
            // DailyNotificationLimit.entries.size. The guard above compares positions, not limit
            // values.
            notificationJob = viewModelScope.launch {
                // The limit at the selected position is sent. The limit kept comes back in the result.
                updateDailyNotificationLimitUseCase(
                    DailyNotificationLimit.entries[position].value.toInt()
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> reduceMaxDailyCount(result.data.toUiModel().restriction)
                        is ApiResult.Error -> {
                            // The stored position is unchanged on error, so the selector still
                            // marks the previous limit.
                            setToastEffect { result.exception.message }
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
                // The position is recomputed from the server's limit rather than the requested
                // position; dailyLimits follows the order of DailyNotificationLimit's entries.
                currentState.copy(
                    liteRequestUiState = currentState.liteRequestUiState.copy(
                        dailyLimitSelectionPosition = setting.dailyMaxCount.ordinal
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
            // Same cancel-then-launch pattern. Only the SMS flag is sent, and the phone number is
            // not part of this request.
            notificationJob = viewModelScope.launch {
                // The request carries only the SMS flag.
                updateProSmsSettingUseCase(enable).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // Only the pro part of the returned settings is used.
                            reduceProSmsSettingState(result.data.toUiModel().pro)
                        }
                        is ApiResult.Error -> {
                            // The SMS flag keeps its previous value when the update fails.
                            setToastEffect { result.exception.message }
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
                // Only enableSms changes. The phone number and calling code keep the values loaded
                // by toSuccessState.
                currentState.copy(
                    proUiState = currentState.proUiState.copy(
                        enableSms = setting.enableSMS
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
            // Event, push and personal-info all go through the same marketing use case, each
            // sending only its own flag in Params.
            notificationJob = viewModelScope.launch {
                // Only enableEvent is set here, and the other Params fields keep their defaults.
                updateMarketingSettingUseCase(
                    UpdateMarketingSettingUseCase.Params(enableEvent = enable)
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The other flags keep their current values. Only the event flag
                            // changes.
                            val newSetting = MarketingNotificationSetting(
                                enableEvent = enable,
                                enablePush = currentState.pushUiState.enablePush,
                                allowPersonalInfo = currentState.personalUiState.allowPersonalInfo,
                            )
                            // reduceEventSettingState reads only enableEvent from this object.
                            reduceEventSettingState(newSetting)
                        }
                        is ApiResult.Error -> {
                            // The event flag keeps its previous value on error.
                            setToastEffect { result.exception.message }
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
            // Shares notificationJob with the event and personal-info updates, so toggling push
            // cancels a marketing update that is still running.
            notificationJob = viewModelScope.launch {
                // Only enablePush is set here, and the other Params fields keep their defaults.
                updateMarketingSettingUseCase(
                    UpdateMarketingSettingUseCase.Params(enablePush = enable)
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // Only enablePush is read by reducePushSettingState. The other flags
                            // keep their current values.
                            val newSetting = MarketingNotificationSetting(
                                enableEvent = currentState.eventUiState.enableEvent,
                                enablePush = enable,
                                allowPersonalInfo = currentState.personalUiState.allowPersonalInfo,
                            )
                            // Applies the requested value, since the response data is not read on
                            // this path.
                            reducePushSettingState(newSetting)
                        }
                        is ApiResult.Error -> {
                            // The push flag keeps its previous value when the update fails.
                            setToastEffect { result.exception.message }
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
            // Same marketing use case as the event and push toggles. The guard above ensures a
            // request is only sent when the value actually changes.
            notificationJob = viewModelScope.launch {
                // Only allowPersonalInfo is set here, and the other Params fields keep their
                // defaults.
                updateMarketingSettingUseCase(
                    UpdateMarketingSettingUseCase.Params(allowPersonalInfo = enable)
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // 요청 시점의 설정과 반대 값으로 갱신
                            setState {
                                // The guard above returns when allowPersonalInfo already equals
                                // `enable`. Flipping the value captured at request time therefore
                                // always yields `enable`. The rest comes from the state now held,
                                // so changes made while the request ran are kept.
                                val latest = this as? NotificationSettingsState.Success ?: currentState
                                latest.copy(
                                    personalUiState = latest.personalUiState.copy(
                                        allowPersonalInfo = !currentState.personalUiState.allowPersonalInfo
                                    )
                                )
                            }
                        }
                        is ApiResult.Error -> {
                            // On error allowPersonalInfo stays as it was, since no state is
                            // written.
                            setToastEffect { result.exception.message }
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
                // Reads state.value when called, after the reply, so only the event flag changes
                // and other sections keep their latest values.
                currentState.copy(
                    eventUiState = currentState.eventUiState.copy(
                        enableEvent = setting.enableEvent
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
                // Only enablePush changes. The etiquette flag and the start and end times stay as
                // they are.
                currentState.copy(
                    pushUiState = currentState.pushUiState.copy(
                        enablePush = setting.enablePush
                    )
                )
            }
        }
    }
}

/**
 * nameEnabled needs both flags. For example, crowd on with assign off gives nameEnabled false,
 * checked false and checkBoxEnabled true. With crowd off, nameEnabled and checkBoxEnabled are
 * false while checked still mirrors isAssignEnabled.
 */
internal fun UsingLanguageEntity.toUiModel(notificationEnabled: Boolean): UsingLanguageUiState =
    UsingLanguageUiState(
        id = id,
        name = origin,
        nameEnabled = notificationEnabled && isAssignEnabled,
        checked = isAssignEnabled,
        checkBoxEnabled = notificationEnabled,
    )

/**
 * The whole screen state from the signed-in user (for the calling code of the SMS number) and the
 * user's notification settings.
 */
private fun toSuccessState(
    user: UserEntity,
    settings: UserNotificationSettingEntities
): NotificationSettingsState.Success {
    // This is the settings-level toUiModel, not the per-language overload above.
    val setting = settings.toUiModel()
    // The one crowd flag gates the lite-request switch, the native-language row and every
    // using-language row.
    val enabledCrowd = setting.crowd.isEnabled
    // One label per DailyNotificationLimit entry in declaration order, so a label's index equals
    // its entry's ordinal, and the stored position indexes both lists.
    val dailyLimits = DailyNotificationLimit.entries.map {
        // Limitless has no numeric label, so it shows the localized "all" string from LangSet.
        if (it == DailyNotificationLimit.Limitless) LangSet.get("all") else it.value
    }
    // The calling code falls back to the ProUiState default when the user is not a MeEntity or its
    // country info or calling code is null.
    return NotificationSettingsState.Success(
        liteRequestUiState = LiteRequestUiState(
            notificationEnabled = enabledCrowd,
            nativeLanguageUiState = NativeLanguageUiState(
                languageName = setting.crowd.nativeLanguage.origin,
                enabled = enabledCrowd
            ),
            usingLanguages = setting.crowd.usingLanguages.map { it.toUiModel(notificationEnabled = enabledCrowd) },
            dailyLimits = dailyLimits,
            dailyLimitSelectionPosition = setting.restriction.dailyMaxCount.ordinal
        ),
        proUiState = ProUiState(
            enableSms = setting.pro.enableSMS,
            phoneNumber = setting.pro.phoneNumber,
            callingCode = (user as? UserEntity.MeEntity)?.countryInfo?.callingCode ?: ProUiState().callingCode
        ),
        personalUiState = PersonalUiState(allowPersonalInfo = setting.marketing.allowPersonalInfo),
        eventUiState = EventUiState(enableEvent = setting.marketing.enableEvent),
        pushUiState = PushUiState(
            enablePush = setting.marketing.enablePush,
            enableEtiquetteSetting = setting.restriction.enableEtiquette,
            start = setting.restriction.start,
            end = setting.restriction.end
        )
    )
}
