/*
 * Builds, from a holder that cannot be instantiated, a NavDirections for one argument-free
 * navigation action leaving the arcade intro screen.
 */
package com.torberex.presentation.arcade.screen.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torberex.presentation.arcade.R

class ArcadeIntroFragmentDirections private constructor() {
    companion object {
        fun actionArcadeIntroToArcadeUserMetadata(): NavDirections =
            ActionOnlyNavDirections(R.id.action_arcadeIntro_to_arcadeUserMetadata)
    }
}
