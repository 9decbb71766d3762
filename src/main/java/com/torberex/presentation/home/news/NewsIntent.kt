/*
 * Actions the news popup receives as ViewIntents: loading its item list, clicking a single item,
 * and the not-show action.
 */
package com.torberex.presentation.home.news

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.home.model.PopupItemUiModel

sealed interface NewsIntent : ViewIntent {
    @JvmInline
    value class Setup(val value: List<PopupItemUiModel>) : NewsIntent

    @JvmInline
    value class NewsClicked(val value: PopupItemUiModel) : NewsIntent

    data object NotShowClicked : NewsIntent
}
