/*
 * Declares the closed set of user actions for the notification settings screen, each a ViewIntent.
 * Toggles carry the new checked value, clicks and refresh are parameterless data objects, and
 * selections carry a list position or a start and end string.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.core.mvi.ViewIntent

sealed interface NotificationSettingsIntent : ViewIntent {
    /**
     * Inline value classes wrap the single Boolean, so the wrapper can be unboxed where the static
     * type is known.
     */
    @JvmInline
    value class OnChangePushChecked(val checked: Boolean) : NotificationSettingsIntent

    @JvmInline
    value class OnChangePushEtiquetteChecked(val checked: Boolean) : NotificationSettingsIntent

    @JvmInline
    value class OnChangeLiteRequestNotificationChecked(val checked: Boolean) : NotificationSettingsIntent

    @JvmInline
    value class OnChangeEventChecked(val checked: Boolean) : NotificationSettingsIntent

    /**
     * A data class rather than a value class, because inline value classes allow exactly one
     * property and this needs two.
     */
    data class OnChangeUsingLanguageChecked(
        val languageId: Long,
        val checked: Boolean
    ) : NotificationSettingsIntent

    @JvmInline
    value class OnChangeProSmsChecked(val checked: Boolean) : NotificationSettingsIntent

    @JvmInline
    value class OnPersonalInfoAllowChanged(val checked: Boolean) : NotificationSettingsIntent

    data object OnClickDailyLimit : NotificationSettingsIntent

    data object OnClickEtiquetteTime : NotificationSettingsIntent

    data object OnClickAddUsingLanguageBtn : NotificationSettingsIntent

    data object OnRefresh : NotificationSettingsIntent

    @JvmInline
    value class OnSelectDailyLimit(val position: Int) : NotificationSettingsIntent

    data class OnSelectNotificationEtiquetteTime(val start: String, val end: String) : NotificationSettingsIntent
}
