/*
 * Stateless singleton that returns the RejectCompleted effect each time it is invoked.
 */
package com.torberex.presentation.pro.participation.trdetail

object RejectCompletedEffect : () -> PartProTranslationDetailEffect {

    override fun invoke(): PartProTranslationDetailEffect {
        return PartProTranslationDetailEffect.RejectCompleted
    }
}
