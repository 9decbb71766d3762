/*
 * Builds navigation directions out of the participate home destination: each factory wraps a fixed
 * action id from the arcade module's resources in argument-free NavDirections for a NavController
 * to follow.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

/**
 * The private constructor means no instances exist; callers use only the companion's factories.
 */
class ParticipateHomeFragmentDirections private constructor() {
  companion object {
    /**
     * Actions carry no arguments, so repeated calls return equivalent directions with the same
     * action id.
     */
    public fun actionParticipateHomeFragmentToLevelInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ParticipateHomeFragment_to_levelInfoFragment)

    public fun actionParticipateHomeFragmentToIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ParticipateHomeFragment_to_introFragment)

    public fun actionParticipateHomeFragmentToSttQcHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ParticipateHomeFragment_to_sttQcHistoryFragment)

    public fun actionParticipateHomeFragmentToSttQcPlayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ParticipateHomeFragment_to_sttQcPlayFragment)
  }
}
