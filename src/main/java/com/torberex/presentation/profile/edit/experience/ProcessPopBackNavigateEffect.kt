/*
 * Gives the same pop-back navigation effect that a successful experience update emits.
 */
package com.torberex.presentation.profile.edit.experience

internal fun processPopBackNavigateEffect() = EditExperienceEffect.NavigatePopBack
