/*
 * Builds the navigation action from the intro screen to the tutorial screen; the private
 * constructor leaves the companion factory as the only way in.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

class IntroFragmentDirections private constructor() {

    companion object {
        /**
         * The action carries no arguments, so the destination gets no bundle.
         */
        fun actionIntroFragmentToTutorialFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_introFragment_to_tutorialFragment)
        }
    }
}
