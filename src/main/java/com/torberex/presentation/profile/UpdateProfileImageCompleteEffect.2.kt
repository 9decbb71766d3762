package com.torberex.presentation.profile

/**
 * It holds no state, so one instance serves every completed image update.
 */
internal object UpdateProfileImageCompleteEffect : () -> ProfileEffect {

    override fun invoke(): ProfileEffect {
        return ProfileEffect.UpdateProfileImageComplete
    }

}
