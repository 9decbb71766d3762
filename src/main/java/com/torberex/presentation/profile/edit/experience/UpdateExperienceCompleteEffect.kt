/*
 * A shared singleton function that always yields the UpdateExperienceComplete effect.
 */
package com.torberex.presentation.profile.edit.experience

object UpdateExperienceCompleteEffect : () -> EditExperienceEffect {
    override fun invoke(): EditExperienceEffect {
        return EditExperienceEffect.UpdateExperienceComplete
    }
}
