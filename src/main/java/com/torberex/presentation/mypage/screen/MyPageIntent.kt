/*
 * Lists the user actions the my-page screen sends through the ViewIntent contract: refresh
 * triggers, profile and menu clicks, a mode switch and signup completion.
 */
package com.torberex.presentation.mypage.screen

import com.torberex.core.mvi.ViewIntent

sealed interface MyPageIntent : ViewIntent {
    data object PullToRefresh : MyPageIntent
    data object OnRefresh : MyPageIntent
    data object OnClickProfile : MyPageIntent
    data object OnClickMenuUsingLanguage : MyPageIntent
    data object OnClickMenuStore : MyPageIntent
    data object OnClickMenuPoint : MyPageIntent
    data object OnClickMenuActivity : MyPageIntent
    data object OnClickMenuEvent : MyPageIntent
    data object OnClickSwitchMode : MyPageIntent
    /**
     * Only intent carrying data: one Boolean flag.
     */
    @JvmInline
    value class SignUpComplete(val isAllowEventPush: Boolean) : MyPageIntent
}
