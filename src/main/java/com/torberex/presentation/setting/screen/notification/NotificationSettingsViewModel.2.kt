package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.language.UsingLanguageEntity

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
