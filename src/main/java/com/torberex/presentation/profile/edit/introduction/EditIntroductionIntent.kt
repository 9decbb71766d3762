/*
 * User actions from the introduction editor screen: refreshing, saving, leaving, and each text
 * edit, which carries the edited text as a String.
 */
package com.torberex.presentation.profile.edit.introduction

import com.torberex.core.mvi.ViewIntent

sealed interface EditIntroductionIntent : ViewIntent {
    data object OnRefresh : EditIntroductionIntent
    data object SaveButtonClicked : EditIntroductionIntent
    data object PopBackClicked : EditIntroductionIntent
    @JvmInline
    value class SelfIntroductionChanged(val value: String) : EditIntroductionIntent
}
