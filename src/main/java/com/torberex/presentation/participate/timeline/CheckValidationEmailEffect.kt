/*
 * Builds the email-validation alert effect, carrying the email of the user captured at
 * construction.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.domain.model.user.UserEntity

class CheckValidationEmailEffect(
    private val user: UserEntity.MeEntity
) : () -> ParticipateHomeEffect {
    override fun invoke(): ParticipateHomeEffect {
        return ParticipateHomeEffect.ShowEmailValidationAlert(user.email)
    }
}
