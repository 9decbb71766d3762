/*
 * Lists the two user actions the banned screen sends: confirm and refresh.
 */
package com.torberex.presentation.arcade.screen.common.banned

import com.torberex.core.mvi.ViewIntent

sealed interface BannedIntent : ViewIntent {

    data object OnClickConfirm : BannedIntent
    data object OnClickRefresh : BannedIntent
}
