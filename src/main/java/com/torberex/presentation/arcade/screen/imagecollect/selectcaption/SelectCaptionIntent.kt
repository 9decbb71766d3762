/*
 * Lists the user actions the caption-selection screen can send: refresh, pick an item by id,
 * change the search text, or clear it.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption

import com.torberex.core.mvi.ViewIntent
import kotlin.jvm.JvmInline

sealed interface SelectCaptionIntent : ViewIntent {

    data object OnClickRefresh : SelectCaptionIntent

    @JvmInline
    value class OnChangeSelectedItem(val id: Int): SelectCaptionIntent

    @JvmInline
    value class onChangeSearchText(val searchText: String) : SelectCaptionIntent

    data object OnClearSearchText : SelectCaptionIntent
}
