/*
 * Handles options menu taps, opening the settings deep link or the help URI by item id.
 */
package com.torberex.presentation.mypage

import android.view.MenuItem
import com.torberex.presentation.common.ext.openDeepLink
import com.torberex.presentation.common.ext.openUri
import navigation.DeepLink

class MenuItemSelectedCallback(private val page: MyPage) : (MenuItem) -> Boolean {
    override fun invoke(setupMenu: MenuItem): Boolean {
        when (setupMenu.itemId) {
            MyPageDestination.Ids.settings -> {
                page.openDeepLink(DeepLink.Settings)
            }
            MyPageDestination.Ids.help -> {
                page.openUri(DeepLink.Help.uri)
            }
        }
        // Reports every item as handled, including ids matched by neither branch.
        return true
    }
}
