/*
 * Navigation effects from the intro screen, either to the help desk with the system language code
 * or to the FAQ list.
 */
package com.torberex.presentation.participate.intro

import com.torberex.core.mvi.ViewEffect
import kotlin.jvm.JvmInline

sealed interface ParticipateIntroEffect : ViewEffect {

    @JvmInline
    value class NavigateToHelpDesk(val systemLangCode: String) : ParticipateIntroEffect

    data object NavigateToFaqList : ParticipateIntroEffect
}
