/*
 * Sealed set of view effects: Complete carries two language ids, and the two navigation effects
 * carry gender with age or a single language id.
 */
package com.torberex.presentation.arcade.screen.usermetadata

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender

import kotlin.jvm.JvmInline

sealed interface ArcadeUserMetadataEffect : ViewEffect {
    data class Complete(val nativeLanguageId: Int, val participateLanguageId: Int) : ArcadeUserMetadataEffect

    data class NavigateToUserGenderAge(val gender: Gender, val age: Ages) : ArcadeUserMetadataEffect

    /**
     * JvmInline is required for a JVM value class, which wraps exactly one property, here the Int
     * id.
     */
    @JvmInline
    value class NavigateToUserStudyLanguage(val languageId: Int) : ArcadeUserMetadataEffect
}
