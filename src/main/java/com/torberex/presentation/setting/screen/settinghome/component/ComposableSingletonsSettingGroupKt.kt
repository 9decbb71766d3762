/*
 * Keeps fixed composable lambdas for an information settings group. lambda3 wraps lambda2 in a
 * SettingGroup titled with the localized "information" string. lambda2 lays out four menus
 * separated by dividers. lambda1 supplies the NewBadge shown after the version entry. Every menu's
 * click handler does nothing.
 */
package com.torberex.presentation.setting.screen.settinghome.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltDivider
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

internal object ComposableSingletonsSettingGroupKt {
    /**
     * Only start padding of 8 dp is applied to this badge.
     */
    val lambda1: @Composable () -> Unit = {
        NewBadge(Modifier.padding(start = 8.dp))
    }

    /**
     * Titles come from LangSet keys, while the version description is a fixed string rather than a
     * value read from VersionState.
     */
    val lambda2: @Composable () -> Unit = {
        SettingMenu(
            iconRes = R.drawable.ic_cs_label_on_bg_secondary_24dp,
            title = LangSet.get("cs_user_link"),
            onClick = {}
        )
        FltDivider()
        SettingMenu(
            iconRes = R.drawable.ic_list_check_secondary_24dp,
            title = LangSet.get("terms_policy"),
            onClick = {}
        )
        FltDivider()
        SettingMenu(
            iconRes = R.drawable.ic_opensource_24dp,
            title = LangSet.get("open_source_license"),
            onClick = {}
        )
        FltDivider()
        SettingMenu(
            iconRes = R.drawable.ic_version_24dp,
            title = LangSet.get("version_check"),
            description = "24.08.06",
            onClick = {},
            trailing = lambda1
        )
    }

    val lambda3: @Composable () -> Unit = {
        SettingGroup(title = LangSet.get("information"), content = lambda2)
    }
}
