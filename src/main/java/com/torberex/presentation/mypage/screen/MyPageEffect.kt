/*
 * Defines the closed set of one-shot effects the my-page screen can emit through the ViewEffect
 * contract: mostly navigation targets, plus dialog, menu and mode-change signals; cases with a
 * payload wrap exactly one value.
 */
package com.torberex.presentation.mypage.screen

import com.torberex.core.mvi.ViewEffect

/**
 * Being sealed, a when over MyPageEffect can be exhaustive without an else branch.
 */
sealed interface MyPageEffect : ViewEffect {
    @JvmInline
    value class NavigateToProfile(val userId: Long) : MyPageEffect
    data object NavigateToUsingLanguageSetting : MyPageEffect
    @JvmInline
    value class NavigateToStore(val countryId: Int) : MyPageEffect
    data object NavigateToAuth : MyPageEffect
    data object NavigateToPoint : MyPageEffect
    @JvmInline
    value class NavigateToMyActivity(val isPro: Boolean) : MyPageEffect
    data object NavigateToEvent : MyPageEffect
    data object ShowSignupCompleteDialog : MyPageEffect
    data object InvalidateMenu : MyPageEffect
    data object ChangeModeComplete : MyPageEffect
    @JvmInline
    value class ShowEmailValidationAlert(val email: String) : MyPageEffect
}
