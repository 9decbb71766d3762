/*
 * Lists the user actions on the region screen: choosing a region by its Int id, retrying, and
 * confirming.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion

import com.torberex.core.mvi.ViewIntent

sealed interface UserRegionSelectIntent : ViewIntent {
    @JvmInline
    value class OnChangeRegion(val regionId: Int) : UserRegionSelectIntent

    data object OnClickRefresh : UserRegionSelectIntent
    data object OnClickDone : UserRegionSelectIntent
}
