/*
 * Producer for a profile navigation effect. The user id is fixed when the instance is built.
 */
package com.torberex.presentation.pro.participation.pfdetail

internal class ProfileNavigationEffect(
    private val userId: Long
) : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return PartProProofreadDetailEffect.NavigateToProfile(userId)
    }
}
