package com.torberex.presentation.setting.screen.settinghome.component

import androidx.compose.runtime.Composable
import com.torberex.design.resource.R

/**
 * One entry of the information group: its title, and for the update check the version shown
 * beside it.
 */
sealed interface SettingUi {
    val title: String

    data class Term(override val title: String) : SettingUi

    data class License(override val title: String) : SettingUi

    data class UpdateCheck(override val title: String, val version: String) : SettingUi
}

/**
 * Shows a [SettingUi] entry as a [SettingMenu] row with the icon of its kind.
 */
@Composable
fun SettingItem(item: SettingUi, onClick: () -> Unit = {}) {
    when (item) {
        is SettingUi.Term -> SettingMenu(
            iconResId = R.drawable.ic_list_check_secondary_24dp,
            title = item.title,
            onClick = onClick
        )
        is SettingUi.License -> SettingMenu(
            iconResId = R.drawable.ic_opensource_24dp,
            title = item.title,
            onClick = onClick
        )
        is SettingUi.UpdateCheck -> SettingMenu(
            iconResId = R.drawable.ic_version_24dp,
            title = item.title,
            subTitle = item.version,
            onClick = onClick
        )
    }
}
