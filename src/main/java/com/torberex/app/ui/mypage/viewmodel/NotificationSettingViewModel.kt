/*
 * Backs a notification settings screen. It loads the user's notification setting into one LiveData
 * and derives every read-only field of `state` from it. UI callbacks in `UiEventListener` skip
 * values equal to the current state and otherwise send a single-field update through the use case;
 * the returned setting replaces the loaded one. Language toggles write through a separate use case
 * and then reload. `init` starts the first load and subscribes to `EventBus` so a `RefreshEvent`
 * reloads again; `onCleared` ends that subscription.
 */
package com.torberex.app.ui.mypage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import com.torberex.app.callback.AppEvent
import com.torberex.app.callback.EventBus
import com.torberex.app.callback.BusEvent
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.domain.usecase.user.GetNotificationSettingUseCase
import com.torberex.app.domain.usecase.user.UpdateNotificationSettingUseCase
import com.torberex.app.domain.usecase.user.UpdateUsingLanguageUseCase
import com.torberex.app.ext.EventReceiver
import com.torberex.app.ext.isTrue
import com.torberex.app.ext.lazyString
import com.torberex.app.ext.withIO
import com.torberex.app.ext.model.toUsingLanguageUiModel
import com.torberex.app.result.ViewResult
import com.torberex.app.ui.base.BaseViewModel
import com.torberex.app.ui.mypage.MyPageDirections
import com.torberex.app.ui.model.UsingLanguageUiModel
import com.torberex.app.util.DateFormatter
import com.torberex.app.util.RegionPolicy
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.notification.UserNotificationSetting
import io.reactivex.disposables.CompositeDisposable

class NotificationSettingViewModel(
    private val getNotificationSettingUseCase: GetNotificationSettingUseCase,
    private val updateNotificationSettingUseCase: UpdateNotificationSettingUseCase,
    private val updateUsingLanguageUseCase: UpdateUsingLanguageUseCase,
) : BaseViewModel(), EventReceiver<BusEvent> {

    /**
     * Callbacks the view invokes for user actions. Each one either changes a setting remotely,
     * reloads the setting or emits a one-shot event.
     */
    interface NotificationSettingTrigger {
        fun onDayLimitSelected(value: Any)
        fun onDayAllowTimeClicked()
        fun onCrowdLanguageToggled(usingLanguageUiModel: UsingLanguageUiModel, value: Boolean)
        fun onNavigateClicked()
        fun onDisturbTimeChanged(disturbTime: String)
        fun onAgreePushToggled(isOn: Boolean)
        fun onAgreeEmailToggled(isOn: Boolean)
        fun onRequestToggled(isOn: Boolean)
        fun onDisturbModeToggled(isOn: Boolean)
        fun onDisturbSmsToggled(isOn: Boolean)
        fun onMarketingPushToggled(isOn: Boolean)
        fun refresh()
    }

    /**
     * Read-only streams the view observes. Most are mapped from the single loaded setting, so they
     * stay empty until the first load finishes.
     */
    interface ViewState {
        val navigateEvent: LiveData<ViewResult<NavDirections>?>
        val nativeLanguageName: LiveData<String>
        val eventEmailEnabled: LiveData<Boolean?>
        val isCrowdLanguagesEmpty: LiveData<Boolean?>
        val isProSmsEnabled: LiveData<Boolean?>
        val isEventPushEnabled: LiveData<Boolean?>
        val dayLimit: LiveData<Long?>
        val hasTel: LiveData<Boolean?>
        val isRequestEnabled: LiveData<Boolean?>
        val dayAllowTimeResult: LiveData<ViewResult<String>?>
        val disturbTime: LiveData<String?>
        val isDisturbModeEnabled: LiveData<Boolean?>
        val tel: LiveData<String?>
        val thirdLanguage: LiveData<UsingLanguageUiModel?>
        val firstLanguage: LiveData<UsingLanguageUiModel?>
        val disturbEnabled: LiveData<Boolean>
        val secondLanguage: LiveData<UsingLanguageUiModel?>
        val isSnsEnabled: LiveData<Boolean?>
    }

    inner class UiEventListener : NotificationSettingTrigger {
        override fun onDayLimitSelected(value: Any) {
            // Does nothing until a setting has loaded. Example: if the previous limit is 5 and "7"
            // is selected, it parses to `LARGE` (7 != 5) and an update is sent; selecting "5"
            // again is dropped.
            state.dayLimit.value?.let { previous ->
                (value as? String)
                    ?.let { parseDayLimitType(it) }
                    ?.takeIf { it.limit != previous }
                    ?.run {
                        updateSetting(
                            UpdateNotificationSettingUseCase.Param(
                                getCurrentUserId(),
                                dayLimit = limit
                            )
                        )
                    }
            }
        }

        override fun onDayAllowTimeClicked() {
            // Emits the stored allow-time only while disturb mode reads as enabled, and only if
            // the loaded setting has a non-null value.
            if (state.isDisturbModeEnabled.isTrue()) {
                userSetting.value?.crowd?.dayAllowTime?.let {
                    dayAllowTimeEvent.value = ViewResult(it)
                }
            }
        }

        override fun onCrowdLanguageToggled(
            usingLanguageUiModel: UsingLanguageUiModel,
            value: Boolean
        ) {
            // A language without an id is ignored. The reload starts only after the remote update
            // returns, so the view reflects the server's result.
            usingLanguageUiModel.language?.id?.let { id ->
                launch {
                    updateAssignStatusRemote(id, value)
                    refresh()
                }
            }
        }

        override fun onNavigateClicked() {
            navigateEvent.value = ViewResult(MyPageDirections.mypageEditCoucilLanguage())
        }

        override fun onDisturbTimeChanged(disturbTime: String) {
            // Nothing is sent until a setting with an allow-time has loaded, or if the new string
            // matches the stored one.
            userSetting.value?.crowd?.dayAllowTime?.let { previous ->
                if (disturbTime != previous) {
                    updateSetting(
                        UpdateNotificationSettingUseCase.Param(
                            getCurrentUserId(),
                            dayAllowTime = disturbTime
                        )
                    )
                }
            }
        }

        override fun onAgreeEmailToggled(isOn: Boolean) {
            // Compares against the current state before sending, which avoids a remote call when
            // the switch was only set programmatically to the same value.
            if (isOn == state.eventEmailEnabled.isTrue()) return

            updateSetting(
                UpdateNotificationSettingUseCase.Param(
                    getCurrentUserId(),
                    eventEmailEnabled = isOn
                )
            ).invokeOnCompletion {
                // A non-null cause means the update coroutine failed or was cancelled, and then no
                // confirmation message is shown.
                if (it != null) return@invokeOnCompletion
                // The message has three newline-terminated lines: the agree or disagree label, the
                // `DateFormatter` output for "yyyy.MM.dd" in parentheses, and the reset label.
                messageEvent.value = ViewResult(
                    buildString {
                        append(if (isOn) readAgreeEmailLabel() else readDisagreeEmailLabel())
                        append('\n')
                        append("(${DateFormatter.format("yyyy.MM.dd")})")
                        append('\n')
                        append(readResetLabel())
                        append('\n')
                    }
                )
            }
        }

        override fun onAgreePushToggled(isOn: Boolean) {
            // Same flow as the email toggle, but for event push, with the push labels used in the
            // confirmation message.
            if (isOn == state.isEventPushEnabled.isTrue()) return

            updateSetting(
                UpdateNotificationSettingUseCase.Param(
                    getCurrentUserId(),
                    eventPushEnabled = isOn
                )
            ).invokeOnCompletion {
                if (it != null) return@invokeOnCompletion
                messageEvent.value = ViewResult(
                    buildString {
                        append(if (isOn) readAgreePushLabel() else readDisagreePushLabel())
                        append('\n')
                        append("(${DateFormatter.format("yyyy.MM.dd")})")
                        append('\n')
                        append(readResetLabel())
                        append('\n')
                    }
                )
            }
        }

        override fun onRequestToggled(isOn: Boolean) {
            // Skipped when the switch already matches `isProSmsEnabled`; no message follows this
            // update.
            if (isOn == state.isProSmsEnabled.isTrue()) return

            updateSetting(
                UpdateNotificationSettingUseCase.Param(
                    getCurrentUserId(), prSmsEnabled = isOn
                )
            )
        }

        override fun onDisturbModeToggled(isOn: Boolean) {
            // The guard reads `isSnsEnabled`, while the update sets `isDMEnabled`.
            if (isOn == state.isSnsEnabled.isTrue()) return

            updateSetting(
                UpdateNotificationSettingUseCase.Param(
                    userId = getCurrentUserId(),
                    isDMEnabled = isOn
                )
            )
        }

        override fun onDisturbSmsToggled(isOn: Boolean) {
            // The guard reads `isDisturbModeEnabled`; the toggle is saved as one of two fixed
            // `dayAllowTime` strings chosen by `isOn`.
            if (isOn == state.isDisturbModeEnabled.isTrue()) return

            updateSetting(
                UpdateNotificationSettingUseCase.Param(
                    getCurrentUserId(),
                    dayAllowTime = if (isOn) "0822" else "0024"
                )
            )
        }

        override fun onMarketingPushToggled(isOn: Boolean) {
            // The guard reads `isRequestEnabled`, while the update sets `crSMSEnabled`.
            if (isOn == state.isRequestEnabled.isTrue()) return

            updateSetting(
                UpdateNotificationSettingUseCase.Param(
                    userId = getCurrentUserId(),
                    crSMSEnabled = isOn
                )
            )
        }

        override fun refresh() {
            // `postValue` delivers the fetched setting on the main thread, and every mapped field
            // in `state` then recomputes.
            launch {
                userSetting.postValue(fetchSettingFromUseCase())
            }
        }
    }

    /**
     * Day-limit choices. Declaration order matters, because `parseDayLimitType` maps a label back
     * to an entry by its index in `dayLimitNames`.
     */
    enum class PushDayLimitType(val limit: Long) {
        NONE(0), SMALL(3), MEDIUM(5), LARGE(7), XLARGE(10);

        override fun toString(): String {
            // A zero limit shows the cached "all" string, and other entries show their number,
            // e.g. `MEDIUM` shows "5".
            return limit.takeIf { it != 0L }?.toString() ?: StringCache.get("all")
        }
    }

    /**
     * Holds the `EventBus` subscription so `onCleared` can dispose it.
     */
    private val disposables = CompositeDisposable()

    private val agreeEmailLabelKey = lazyString("mkt_agree_e")
    private val disagreeEmailLabelKey = lazyString("mkt_disagree_e")
    private val resetLabelKey = lazyString("mkt_disagree_reset")
    private val agreePushLabelKey = lazyString("mkt_agree_p")
    private val disagreePushLabelKey = lazyString("mkt_disagree_p")
    private val navigateEvent = MutableLiveData<ViewResult<NavDirections>?>()
    private val userSetting = MutableLiveData<UserNotificationSetting>()
    private val dayAllowTimeEvent = MutableLiveData<ViewResult<String>?>()
    /**
     * Read once at construction from `RegionPolicy`; no method in this class updates it
     * afterwards.
     */
    private val disturbEnabled = MutableLiveData(isAppNotificationOff())
    /**
     * Labels shown in the picker, in enum order: the "all" string, then "3", "5", "7", "10".
     */
    val dayLimitNames = PushDayLimitType.values().map { it.toString() }

    /**
     * Initialised before `listener` and `init`, because Kotlin runs property initialisers and
     * `init` blocks in declaration order and the listener reads `state`.
     */
    val state = object : ViewState {
        // Exposed through a getter so the view sees the private mutable event holder as read-only.
        override val navigateEvent: LiveData<ViewResult<NavDirections>?>
            get() = this@NotificationSettingViewModel.navigateEvent

        override val nativeLanguageName: LiveData<String> = userSetting.map {
            val lang = it.crowd.request.nativeLanguage
            // Prefers the language's `origin` and falls back to `name` when `origin` is null.
            lang.origin ?: lang.name
        }

        override val eventEmailEnabled: LiveData<Boolean?> =
            userSetting.map { it.common.isEventEmailEnabled }

        override val isCrowdLanguagesEmpty: LiveData<Boolean?> =
            userSetting.map { it.crowd.request.languages.isNullOrEmpty() }

        override val isProSmsEnabled: LiveData<Boolean?> =
            userSetting.map { it.pro.isSMSEnabled }

        override val isEventPushEnabled: LiveData<Boolean?> =
            userSetting.map { it.common.isEventPushEnabled }

        override val dayLimit: LiveData<Long?> =
            userSetting.map { it.crowd.dayLimit }

        // True when the stored phone number has any non-whitespace character.
        override val hasTel: LiveData<Boolean?> =
            userSetting.map { it.pro.tel.isBlank().not() }

        override val isRequestEnabled: LiveData<Boolean?> =
            userSetting.map { it.crowd.request.isRequestEnabled }

        override val dayAllowTimeResult: LiveData<ViewResult<String>?>
            get() = this@NotificationSettingViewModel.dayAllowTimeEvent

        override val disturbTime: LiveData<String?> =
            userSetting.map { it.crowd.disturbTime }

        override val isDisturbModeEnabled: LiveData<Boolean?> =
            userSetting.map { it.crowd.isDisturbModeEnabled }

        override val tel: LiveData<String?> =
            userSetting.map { it.pro.tel }

        override val thirdLanguage: LiveData<UsingLanguageUiModel?> = userSetting.map {
            val request = it.crowd.request
            // Takes the third language in the request list; with fewer than three, `getOrNull`
            // passes null to the converter.
            toUsingLanguageUiModel(
                request.languages.getOrNull(2),
                request.isRequestEnabled
            )
        }

        // Same conversion as `thirdLanguage`, but for the first list entry.
        override val firstLanguage: LiveData<UsingLanguageUiModel?> = userSetting.map {
            val request = it.crowd.request
            toUsingLanguageUiModel(
                request.languages.getOrNull(0),
                request.isRequestEnabled
            )
        }

        override val disturbEnabled: LiveData<Boolean>
            get() = this@NotificationSettingViewModel.disturbEnabled

        // Same conversion as `thirdLanguage`, but for the second list entry.
        override val secondLanguage: LiveData<UsingLanguageUiModel?> = userSetting.map {
            val request = it.crowd.request
            toUsingLanguageUiModel(
                request.languages.getOrNull(1),
                request.isRequestEnabled
            )
        }

        override val isSnsEnabled: LiveData<Boolean?> =
            userSetting.map { it.crowd.isSNSEnabled }

    }

    private fun readAgreeEmailLabel() = agreeEmailLabelKey.value
    private fun readAgreePushLabel() = agreePushLabelKey.value
    private fun readDisagreeEmailLabel() = disagreeEmailLabelKey.value
    private fun readDisagreePushLabel() = disagreePushLabelKey.value
    private fun readResetLabel() = resetLabelKey.value
    /**
     * Every request uses the id in `UserCache` at the moment of the call, not a value captured at
     * construction.
     */
    private fun getCurrentUserId(): Long = UserCache.info.userId

    private suspend fun fetchSettingFromUseCase(): UserNotificationSetting {
        // Runs the fetch inside `withIO`, so callers on the main coroutine are not blocked.
        return withIO { getNotificationSettingUseCase.execute(getCurrentUserId()) }
    }

    private fun isAppNotificationOff(): Boolean {
        return !RegionPolicy.get().isNotificationEnabled()
    }

    /**
     * Sends the language id together with the toggle value as `isCrowd`, for the current user.
     */
    private suspend fun updateAssignStatusRemote(ctlId: Long, isOn: Boolean) = withIO {
        updateUsingLanguageUseCase.execute(
            UpdateUsingLanguageUseCase.Param(
                getCurrentUserId(),
                ctlId,
                isCrowd = isOn
            )
        )
    }

    private suspend fun updateNotificationSettingRemote(param: UpdateNotificationSettingUseCase.Param) =
        withIO { updateNotificationSettingUseCase.execute(param) }

    /**
     * Returns the launched job so callers can attach `invokeOnCompletion`. The server's returned
     * setting replaces the local one, so the UI mirrors what was saved.
     */
    private fun updateSetting(param: UpdateNotificationSettingUseCase.Param) = launch {
        userSetting.postValue(updateNotificationSettingRemote(param))
    }

    override fun onSubscribe(event: BusEvent) {
        // Only `RefreshEvent` is handled; other bus events pass through without effect.
        when (event) {
            AppEvent.RefreshEvent -> {
                listener.refresh()
            }
        }
    }

    private fun parseDayLimitType(value: String): PushDayLimitType? {
        // An unknown label gives index -1, and `getOrNull(-1)` returns null, which
        // `onDayLimitSelected` drops. Example: "10" → index 4 → `XLARGE`.
        val idx = dayLimitNames.indexOf(value)
        return PushDayLimitType.values().getOrNull(idx)
    }

    /**
     * Must be declared above `init`, which calls it; declared below, it would still be null when
     * `init` runs.
     */
    val listener : NotificationSettingTrigger = UiEventListener()

    init {
        // Starts the first load as soon as the view model is built, so `state` fills without
        // waiting for a bus event.
        listener.refresh()
        disposables.add(
            EventBus.publisher.ofType(BusEvent::class.java)
                .subscribe { onSubscribe(it) }
        )
    }

    override fun onCleared() {
        // Disposes the bus subscription before the base class clears its own state, so later
        // events cannot trigger a reload on a cleared view model.
        disposables.clear()
        super.onCleared()
    }

}
