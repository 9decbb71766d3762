/*
 * Intents for the Pro activity screen. SetUp is the only one; the fragment sends it as its initial
 * intent.
 */
package com.torberex.presentation.mypage.screen.activity.pro

import com.torberex.core.mvi.ViewIntent

interface ActivityProIntent : ViewIntent {
    object SetUp : ActivityProIntent
}
