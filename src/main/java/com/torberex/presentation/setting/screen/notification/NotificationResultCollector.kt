/*
 * Turns each result of loading the user together with their notification settings into a screen
 * state through viewModel.setState. Loading and Error map straight to the matching states. Success
 * converts the settings to UI models and builds one sub-state for each section: lite request, pro
 * SMS, personal info, event and push. The incoming Pair holds the user first and the settings
 * second, as NotificationResultCombiner builds it.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.model.DailyNotificationLimit
import com.torberex.presentation.setting.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationResultCollector(
    private val viewModel: NotificationSettingsViewModel
) :
    FlowCollector<ApiResult<Pair<UserEntity, UserNotificationSettingEntities>>> {
    override suspend fun emit(result: ApiResult<Pair<UserEntity, UserNotificationSettingEntities>>) {
        viewModel.setState {
            when (result) {
                is ApiResult.Loading -> NotificationSettingsState.Loading
                is ApiResult.Error -> NotificationSettingsState.Error
                is ApiResult.Success -> {
                    // The user must be a MeEntity; any other UserEntity subtype makes this cast
                    // throw ClassCastException inside setState.
                    val entity = result.data.first as UserEntity.MeEntity
                    val setting = result.data.second.toUiModel()

                    val callingCode = entity.countryInfo.callingCode
                    val enabledCrowd = setting.crowd.isEnabled
                    // The crowd enabled flag is copied into the native language row and into each
                    // using-language row, so they follow the main switch; CrowdNotificationReducer
                    // applies the same rule when the setting changes later.
                    val nativeLanguageUiState = NativeLanguageUiState(
                        nativeLanguage = setting.crowd.nativeLanguage.origin,
                        isEnabled = setting.crowd.isEnabled
                    )
                    val usingLanguages = setting.crowd.usingLanguages.map { usingLanguage ->
                        usingLanguage.toUiModel(isEnabledUsingLanguages = setting.crowd.isEnabled)
                    }

                    val liteRequestUiState = LiteRequestUiState(
                        notificationEnabled = enabledCrowd,
                        nativeLanguageUiState = nativeLanguageUiState,
                        usingLanguages = usingLanguages,
                        dailyMaxCountTextList = DailyNotificationLimit.entries
                            .map {
                                // Limitless is shown with the localized text for the key all, and
                                // every other limit with its own value; the list keeps the order
                                // of entries.
                                when (it == DailyNotificationLimit.Limitless) {
                                    true -> LangSet.get("all")
                                    else -> it.value
                                }
                            },
                        dailyMaxCount = setting.restriction.dailyMaxCount.ordinal
                    )

                    // The calling code comes from the user's country info, not from the settings.
                    val proSmsUiState = ProUiState(
                        enableSMS = setting.pro.enableSMS,
                        phoneNumber = setting.pro.phoneNumber,
                        callingCode = callingCode
                    )

                    val personalUiState =
                        PersonalUiState(allowPersonalInfo = setting.marketing.allowPersonalInfo)
                    val eventNoticeUiState =
                        EventUiState(enableEvent = setting.marketing.enableEvent)

                    // The push section mixes a marketing field, enablePush, with the restriction
                    // fields for etiquette, start and end.
                    val pushUiState = PushUiState(
                        enablePush = setting.marketing.enablePush,
                        enableEtiquette = setting.restriction.enableEtiquette,
                        start = setting.restriction.start,
                        end = setting.restriction.end
                    )

                    NotificationSettingsState.Success(
                        liteRequestUiState = liteRequestUiState,
                        proUiState = proSmsUiState,
                        personalUiState = personalUiState,
                        eventUiState = eventNoticeUiState,
                        pushUiState = pushUiState
                    )
                }
            }
        }
    }
}
