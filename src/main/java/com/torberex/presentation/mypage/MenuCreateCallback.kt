/*
 * Inflates the page's options menu and sets up its settings item from the view model's current
 * state.
 */
package com.torberex.presentation.mypage

import android.view.Menu
import android.view.MenuInflater
import com.torberex.design.resource.R

class MenuCreateCallback(private val page: MyPage) : (Menu, MenuInflater) -> Unit {
    override fun invoke(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(MyPageDestination.Menus.myPage, menu)
        val setupMenu = menu.findItem(MyPageDestination.Ids.settings)
        // The state is read once, so the item shows the state as of menu creation.
        when (val currentState = page.viewModel.state.value) {
            is ArcadeHistoryFilterState.User -> {
                setupMenu.setIcon(
                    if (currentState.hasSettingsBadge()) {
                        R.drawable.ic_settings_new
                    } else {
                        R.drawable.ic_settings
                    }
                )
                // Only the User state shows the item; every other state hides it.
                setupMenu.isVisible = true
            }
            else -> setupMenu.isVisible = false
        }
    }
}
