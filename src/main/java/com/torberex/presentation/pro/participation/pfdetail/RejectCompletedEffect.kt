/*
 * Singleton producer returning the RejectCompleted effect. RejectCompletedHandler hands it to the
 * view model.
 */
package com.torberex.presentation.pro.participation.pfdetail

internal object RejectCompletedEffect : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return PartProProofreadDetailEffect.RejectCompleted
    }
}
