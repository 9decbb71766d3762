/*
 * Lists the one-time actions the view model sends to the self-introduction edit screen: confirm
 * dialog, save completion and leaving.
 */
package com.torberex.presentation.profile.edit.introduction

import com.torberex.core.mvi.ViewEffect

sealed interface EditIntroductionEffect : ViewEffect {
    data object ShowPopBackConfirmDialog : EditIntroductionEffect
    data object UpdateSelfIntroductionComplete : EditIntroductionEffect
    data object NavigatePopBackEffect : EditIntroductionEffect
}
