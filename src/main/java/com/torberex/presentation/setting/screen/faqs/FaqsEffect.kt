/*
 * Effect type for the FAQ screen, declared with no cases.
 */
package com.torberex.presentation.setting.screen.faqs

import com.torberex.core.mvi.ViewEffect

sealed interface FaqsEffect : ViewEffect {
}
